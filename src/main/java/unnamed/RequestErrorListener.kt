package unnamed

/** Hears that a media-server request failed, with the [ErrorCode] that says how. */
fun interface RequestErrorListener {
    fun onError(errorCode: ErrorCode)
}
