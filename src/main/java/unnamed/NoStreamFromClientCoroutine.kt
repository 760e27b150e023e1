/*
 * Handles a client connection that has no stream for a stream id. The first report per stream sets
 * noStreamNotified, re-enters CONNECTING with the stored failure job when ICE had failed, and
 * tells the listener once. Later reports only append the connection id under the registry lock.
 */
package unnamed


class NoStreamFromClientCoroutine (
    private val localConnection: LocalConnectionImpl,
    private val streamId: Long,
    private val connectionId: String
) {
    suspend operator fun invoke() {
        if (localConnection.noStreamNotified[streamId] == true) {
            // Already reported for this stream: only remember the connection
            val registry = localConnection.streamRegistry

            // The stream-to-connections map is only read and changed while holding the registry
            // lock.
            registry.withLock { connections ->
                val list = connections[streamId]
                if (list == null) {
                    connections[streamId] = mutableListOf(connectionId)
                } else {
                    list.add(connectionId)
                }
            }
        } else {
            localConnection.noStreamNotified[streamId] = true
            if (localConnection.iceFailed[streamId] == true) {
                // The !! assumes iceFailures holds a job whenever iceFailed is true for this
                // stream.
                val job = localConnection.iceFailures[streamId]!!
                localConnection.onIceConnectionState(
                    null,
                    streamId,
                    ConnectionState.CONNECTING,
                    job
                )
            }
            localConnection.connectionListener?.onNoStreamFromClient(connectionId)
        }
    }
}
