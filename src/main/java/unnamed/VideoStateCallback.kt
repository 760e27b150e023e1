package unnamed

/** Reads the SUCCESS payload of a VIDEO_PROPERTY_CHANGE request as a [VideoState] and gives it to [onResult]. */
class VideoStateCallback(private val onResult: ((VideoState) -> Unit)?) : (String) -> Unit {
    override fun invoke(payload: String) {
        val state = JsonProvider.json.decodeFromString(VideoState.serializer(), payload.ifEmpty { "{}" })
        onResult?.invoke(state)
    }
}
