package unnamed

/**
 * Fits a success slot taking a ResponseWrapper; does no work.
 */
internal object NoOpResultHandler : Function1<ResponseWrapper, Unit> {
    override fun invoke(p1: ResponseWrapper) {
        // empty — discards the result
    }
}
