/*
 * Runs subStreamChange and then temporalLayerChange for one stream of a peer;
 * ConnectedStreamCoroutine launches it for camera video streams.
 */
package unnamed

class ConnectedStreamVideoCoroutine(
    private val connection: RemoteConnectionImpl,
    private val peerId: Long,
    private val streamId: String
) {
    suspend operator fun invoke() {
        connection.subStreamChange(peerId, streamId)
        connection.temporalLayerChange(peerId, streamId)
    }
}
