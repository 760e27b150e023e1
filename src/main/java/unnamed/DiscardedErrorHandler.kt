package unnamed

/**
 * Error callback that ignores every Throwable, so the failure is dropped.
 */
internal object DiscardedErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // empty
    }
}
