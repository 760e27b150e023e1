package unnamed

/** Passes the failure of a VIDEO_PROPERTY_CHANGE request on to [listener]. */
class VideoErrorCallback(private val listener: RequestErrorListener) : RequestErrorListener {
    override fun onError(errorCode: ErrorCode) {
        listener.onError(errorCode)
    }
}
