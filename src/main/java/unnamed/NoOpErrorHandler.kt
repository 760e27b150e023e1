package unnamed

/**
 * Error callback that takes a Throwable and does nothing.
 */
internal object NoOpErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // empty
    }
}
