/*
 * Hands an ICE candidate to the connection's trickle call for the given peer.
 */
package unnamed

import org.webrtc.IceCandidate

class IceCandidateCoroutine(
    private val connection: RemoteConnectionImpl,
    private val peerId: Long,
    private val candidate: IceCandidate
) {
    suspend operator fun invoke() {
        connection.trickle(peerId, candidate)
    }
}
