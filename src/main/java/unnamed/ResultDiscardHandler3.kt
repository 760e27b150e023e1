package unnamed

internal object ResultDiscardHandler3 : (ResponseWrapper?) -> Unit {
    /**
     * The response, null or not, is ignored; no state changes.
     */
    override fun invoke(responseWrapper: ResponseWrapper?) {}
}
