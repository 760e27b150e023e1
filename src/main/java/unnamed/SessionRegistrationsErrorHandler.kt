/*
 * Error callback for session registrations that reports nothing.
 */
package unnamed

internal object SessionRegistrationsErrorHandler:Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        val actions = EventRepository.OnAirActions
    }
}
