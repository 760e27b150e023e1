/*
 * Error callback for session status that takes no action.
 */
package unnamed

internal object SessionStatusErrorHandler:Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        EventRepository.OnAirActions.run {
        }
    }
}
