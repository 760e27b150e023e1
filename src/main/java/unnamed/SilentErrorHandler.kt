package unnamed

/**
 * Error callback that silently drops any Throwable.
 */
internal object SilentErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // empty
    }
}
