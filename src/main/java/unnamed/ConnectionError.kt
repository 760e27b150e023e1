package unnamed

/**
 * The media connection of a member failed (its ICE connection, at the client or at the media
 * server). It is reported to the connection's listener as a [WebRtcError], and to the member's
 * screen as the cause of the member's reconnection ([ReconnectCause]).
 */
class ConnectionError(
    override val errorMessage: String,
    override val logMessage: String,
    override val code: Int,
) : WebRtcError, ReconnectCause {

    override val message: String?
        get() = errorMessage

    override fun toString(): String = "ConnectionError(code=$code, $errorMessage, $logMessage)"
}
