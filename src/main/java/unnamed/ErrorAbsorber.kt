package unnamed

/**
 * Error callback that absorbs any Throwable and does nothing with it.
 */
internal object ErrorAbsorber : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // empty
    }
}
