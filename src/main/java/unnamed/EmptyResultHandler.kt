package unnamed

/**
 * Accepts a response and does nothing with it.
 */
internal object EmptyResultHandler : Function1<ResponseWrapper, Unit> {
    override fun invoke(p1: ResponseWrapper) {
        // empty
    }
}
