package unnamed

/**
 * Error callback that suppresses any Throwable, doing no work.
 */
internal object ErrorSuppressor : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // empty
    }
}
