package unnamed

/** What a member connection reports to the media server about a media event it handled. */
sealed class MediaEventResponse : MediaEvent {
    /**
     * The operation [message] names failed: the media server's error [code] (null when the
     * operation threw) and the [detail] of the failure.
     */
    class Failed(val code: Int?, val message: String, val detail: String?) : MediaEventResponse() {
        override fun toString(): String = "MediaEventResponse.Failed(code=$code, $message, $detail)"
    }
}
