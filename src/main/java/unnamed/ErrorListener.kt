package unnamed

/** Told when a media-server request or event fails, with the error code. */
fun interface ErrorListener {
    fun onError(errorCode: ErrorCode)
}
