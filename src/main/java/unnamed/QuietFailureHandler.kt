package unnamed

/**
 * Failure callback that ignores the Throwable and returns at once.
 */
internal object QuietFailureHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // empty
    }
}
