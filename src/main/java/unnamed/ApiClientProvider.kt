package unnamed

internal object ApiClientProvider : () -> ApiClient {
    /**
     * Calls ApiClient.get() on every invocation instead of holding one instance.
     */
    override fun invoke(): ApiClient = ApiClient.get()

    /** The service for the configured base URL. */
    @JvmStatic
    val api: BackstageApi
        get() = ApiClient.service()

    /** The same service as [api]. */
    @JvmStatic
    val backstageApi: BackstageApi
        get() = ApiClient.service()

    /** The same service as [api]. */
    @JvmStatic
    fun get(): BackstageApi = ApiClient.service()

    /** The same service as [api]. */
    @JvmStatic
    fun getApiService(): BackstageApi = ApiClient.service()

    /** The same service as [api]. */
    @JvmStatic
    fun getNetworkRequest(): BackstageApi = ApiClient.service()

    /**
     * The service for calls made on behalf of [portalId]. Every portal is served from the
     * configured base URL ([AppConfig.portalBaseUrl]).
     */
    @JvmStatic
    fun forPortal(portalId: String): BackstageApi = ApiClient.forBaseUrl(AppConfig.portalBaseUrl(portalId)).api

    /** The same service as [forPortal]. */
    @JvmStatic
    fun get(portalId: String): BackstageApi = forPortal(portalId)
}
