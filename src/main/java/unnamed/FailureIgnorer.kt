package unnamed

/**
 * A failure handed here is ignored with no side effect.
 */
internal object FailureIgnorer : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // empty
    }
}
