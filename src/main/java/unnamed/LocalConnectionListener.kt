package unnamed

/** What the user's publishing connection ([LocalConnectionImpl]) reports about the connection itself. */
interface LocalConnectionListener {
    /** The connection's ICE connection failed. */
    fun onConnectionError(error: ConnectionError)

    /** The media server receives no media from the user on the connection [connectionId]. */
    fun onNoStreamFromClient(connectionId: String)

    /** The ids of the members heard on the connection and, in the same order, their audio levels. */
    suspend fun getAudioLevelMembers(): Pair<List<Long>, List<Int>>
}
