package unnamed

/**
 * Accepts a ResponseWrapper and does nothing with the result.
 */
internal object SilentResultHandler : Function1<ResponseWrapper, Unit> {
    override fun invoke(p1: ResponseWrapper) {
        // empty
    }
}
