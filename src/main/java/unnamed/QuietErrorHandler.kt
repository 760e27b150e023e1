package unnamed

/**
 * Error callback that quietly ignores any Throwable it receives.
 */
internal object QuietErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // empty
    }
}
