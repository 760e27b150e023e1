package unnamed

internal object ApiClientProvider : () -> ApiClient {
    /**
     * Calls ApiClient.get() on every invocation instead of holding one instance.
     */
    override fun invoke(): ApiClient = ApiClient.get()
}
