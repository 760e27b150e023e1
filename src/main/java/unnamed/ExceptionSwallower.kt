package unnamed

/**
 * Error callback that ignores every Throwable passed to it.
 */
internal object ExceptionSwallower : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // empty
    }
}
