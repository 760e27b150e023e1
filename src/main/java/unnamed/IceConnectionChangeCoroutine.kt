/*
 * Handles ICE connection state changes for one peer. FAILED starts an ICE restart. CONNECTED after
 * a recorded failure clears that peer's failure, record and limiter entries, reports CONNECTED
 * with the failure, and then finishes setup. Other states are ignored.
 */
package unnamed

import org.webrtc.PeerConnection

class IceConnectionChangeCoroutine(
    private val state: PeerConnection.IceConnectionState,
    private val connection: RemoteConnectionImpl,
    private val peerId: Long
) {
    suspend operator fun invoke() {
        when (state) {
            PeerConnection.IceConnectionState.FAILED -> {
                connection.launchIceRestart(peerId)
            }
            PeerConnection.IceConnectionState.CONNECTED -> {
                if (connection.iceFailed[peerId] != true) return
                // Requires an iceFailures entry whenever iceFailed is true for this peer; without
                // one, the !! throws.
                val iceFailure = connection.iceFailures[peerId]!!
                connection.iceFailed.remove(peerId)
                connection.iceFailures.remove(peerId)
                connection.restartLimiters.remove(peerId)
                connection.onIceConnectionState(null, peerId, ConnectionState.CONNECTED, iceFailure)
                connection.finishConnectionSetup()
            }
            else -> {}
        }
    }
}
