package unnamed

internal object ResultDiscardHandler2 : (ResponseWrapper?) -> Unit {
    /**
     * Discards the result, null or not, without reading it.
     */
    override fun invoke(responseWrapper: ResponseWrapper?) {}
}
