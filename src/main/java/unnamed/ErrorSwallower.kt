package unnamed

/**
 * Error callback that swallows every Throwable, leaving no trace.
 */
internal object ErrorSwallower : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // empty
    }
}
