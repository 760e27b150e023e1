/*
 * Error callback that receives a Throwable and leaves it unreported.
 */
package unnamed

internal object ExhibitorErrorHandler:Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        EventRepository.OnAirActions.run {
        }
    }
}
