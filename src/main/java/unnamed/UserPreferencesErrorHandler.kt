/*
 * Error callback for user preferences that ignores the Throwable.
 */
package unnamed

internal object UserPreferencesErrorHandler:Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {}
}
