package unnamed

/**
 * Error callback that drops every Throwable without logging or rethrowing.
 */
internal object ErrorDropper : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // empty
    }
}
