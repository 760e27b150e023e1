/*
 * Calls trickleCompleted for the peer once candidate gathering reaches COMPLETE; the NEW and
 * GATHERING states do nothing.
 */
package unnamed

import org.webrtc.PeerConnection

class IceGatheringChangeCoroutine(
    private val state: PeerConnection.IceGatheringState,
    private val connection: RemoteConnectionImpl,
    private val peerId: Long
) {
    suspend operator fun invoke() {
        if (state == PeerConnection.IceGatheringState.COMPLETE) {
            connection.trickleCompleted(peerId)
        }
    }
}
