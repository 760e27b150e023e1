package unnamed

/**
 * Takes the response and discards it without any action.
 */
internal object VoidResultHandler : Function1<ResponseWrapper, Unit> {
    override fun invoke(p1: ResponseWrapper) {
        // empty
    }
}
