package unnamed

/** Passes the failure of a AUDIO_PROPERTY_CHANGE request on to [listener]. */
class AudioErrorCallback(private val listener: RequestErrorListener) : RequestErrorListener {
    override fun onError(errorCode: ErrorCode) {
        listener.onError(errorCode)
    }
}
