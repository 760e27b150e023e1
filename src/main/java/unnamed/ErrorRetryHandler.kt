/*
 * On any error, resubscribes to the portal for the same session through EventRepository.
 */
package unnamed

internal class ErrorRetryHandler(
    private val portalId: String,
    private val sessionId: String
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        EventRepository.subscribeToPortal(portalId, sessionId)
    }
}
