package unnamed

/** Reads the SUCCESS payload of a AUDIO_PROPERTY_CHANGE request as a [AudioVideoState] and gives it to [onResult]. */
class AudioStateCallback(private val onResult: ((AudioVideoState) -> Unit)?) : (String) -> Unit {
    override fun invoke(payload: String) {
        val state = JsonProvider.json.decodeFromString(AudioVideoState.serializer(), payload.ifEmpty { "{}" })
        onResult?.invoke(state)
    }
}
