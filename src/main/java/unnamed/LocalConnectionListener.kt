package unnamed

/** What the user's publishing connection ([LocalConnectionImpl]) reports about the connection itself. */
interface LocalConnectionListener {
    /** The connection's ICE connection failed. */
    fun onConnectionError(error: ConnectionError)
}
