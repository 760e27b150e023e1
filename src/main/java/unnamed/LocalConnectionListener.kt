package unnamed

/** What the user's publishing connection ([LocalConnectionImpl]) reports about the connection itself. */
interface LocalConnectionListener {
    /** The connection's ICE connection failed. */
    fun onConnectionError(error: ConnectionError)

    /** The media server receives no media from the user on the connection [connectionId]. */
    fun onNoStreamFromClient(connectionId: String)
}
