/*
 * Error callback that takes a Throwable and reports nothing about it.
 */
package unnamed

internal object AnnouncementErrorHandler:Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        val actions = EventRepository.OnAirActions
    }
}
