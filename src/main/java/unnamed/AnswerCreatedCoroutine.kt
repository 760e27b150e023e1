/*
 * Passes the SDP text of a created answer to the connection's startStream call for the given peer
 * id.
 */
package unnamed

import org.webrtc.SessionDescription

class AnswerCreatedCoroutine(
    private val connection: RemoteConnectionImpl,
    private val peerId: Long,
    private val sessionDescription: SessionDescription
) {
    suspend operator fun invoke() {
        connection.startStream(peerId, sessionDescription.description)
    }
}
