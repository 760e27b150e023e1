package unnamed

/** State of the WMS connection, as [ConnectionStateHandler] publishes it on WmsClient.stateHolder. */
sealed class WmsState {
    /** The server's handshake arrived; [sessionId] is the WMS session the connection resumes with. */
    data class Connected(val userId: String?, val sessionId: String?) : WmsState()

    /** No connection: not yet connected, dropped, or ended by the server. */
    object Disconnected : WmsState()
}
