/*
 * Shows an error by passing its localized message to JoinDialogs.showToast.
 */
package unnamed

internal object LocalizedErrorLogger:Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        JoinDialogs.showToast(p1.localizedMessage)
    }
}
