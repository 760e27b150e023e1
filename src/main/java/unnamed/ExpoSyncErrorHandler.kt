/*
 * Error callback for expo data sync that discards the Throwable.
 */
package unnamed

internal object ExpoSyncErrorHandler:Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {}
}
