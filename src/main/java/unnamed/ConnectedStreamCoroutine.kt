package unnamed

import kotlinx.coroutines.launch

class ConnectedStreamCoroutine(
    private val connection: RemoteConnectionImpl,
    private val peerId: Long,
    private val streamId: String
) {
    suspend operator fun invoke(): ConnectedStream? {
        // Null when the peer has no streams or none has the media line streamId (the mid the peer
        // connection asks for).
        val stream = connection.connectedStreams.withLock { _, value ->
            val streamsList = value[peerId]
            streamsList?.firstOrNull { it.mid == streamId }
        }
        val connectedStream = stream ?: return null

        if (connectedStream.kind == "video") {
            if (connectedStream.source == MediaSource2.CameraSource) {
                // Only camera video gets layer updates; launched so the stream returns without
                // waiting.
                connection.scope.launch {
                    ConnectedStreamVideoCoroutine(connection, peerId, streamId).invoke()
                }
            }
        }

        return connectedStream
    }
}
