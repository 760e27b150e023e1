/*
 * Forwards the event to dispatchStreamUpdateSuspend only when it is a StreamUpdate; any other
 * MediaEvent is ignored.
 */
package unnamed

class ErrorCoroutine(
    private val event: MediaEvent,
    private val connection: RemoteConnectionImpl,
    private val peerId: Long
) {
    suspend operator fun invoke() {
        val msg = (event as? StreamUpdate) ?: return
        connection.dispatchStreamUpdateSuspend(peerId, msg)
    }
}
