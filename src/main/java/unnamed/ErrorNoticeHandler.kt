package unnamed

/**
 * Error callback that receives a Throwable and takes no action.
 */
internal object ErrorNoticeHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // empty
    }
}
