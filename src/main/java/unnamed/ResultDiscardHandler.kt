package unnamed

internal object ResultDiscardHandler : (ResponseWrapper?) -> Unit {
    /**
     * Accepts a possibly null result and discards it without inspection.
     */
    override fun invoke(responseWrapper: ResponseWrapper?) {}
}
