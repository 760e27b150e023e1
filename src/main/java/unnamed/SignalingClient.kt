package unnamed

/**
 * The conference's signalling side that the media parts are handed and pass on to the requests
 * they make (the peer connection observers, room requests, the event channel). The parts that
 * read from it add its members here.
 */
interface SignalingClient {
    // Added by the room layer: the plugin members' operations (PROTOCOL.md). An operation is
    // posted over HTTP to a media-connection URL, and its responses (ACK, then SUCCESS or an
    // error) are awaited on the room's event channel by the transaction id the HTTP reply named.

    /** Whether the event channel is open, so that the responses of a transaction can arrive. */
    fun isOpen(): Boolean

    /**
     * Posts [body] (JSON) to [url] with [headers] (name, value, name, value …); [onReply] gets the
     * reply's text, [onError] a failed request or an HTTP error.
     */
    fun post(
        url: String,
        headers: Array<String>,
        body: String,
        onError: (Throwable) -> Unit,
        onReply: (String) -> Unit,
    )

    /**
     * Awaits the responses of [transactionId] on the event channel ([message] is the request, for
     * the log): [onAck] at its ACK, [onResponse] with the SUCCESS payload or with the failure (an
     * error response, the channel closing, or no response within the timeout).
     */
    fun send(
        transactionId: String,
        message: String?,
        onAck: () -> Unit,
        onResponse: (Result<String>) -> Unit,
    )
}
