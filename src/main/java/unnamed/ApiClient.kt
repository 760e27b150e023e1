package unnamed

import com.google.gson.GsonBuilder
import com.zoho.backstage.model.deserializer.PortalDeserializer
import com.zoho.backstage.model.networkResponse.PortalResponse
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client for the backend: one Retrofit [BackstageApi] per base URL, all sharing one
 * OkHttp client. JSON bodies go through Gson (with the portal's PortalDeserializer); Rx calls run on
 * the IO scheduler unless the caller subscribes elsewhere.
 */
class ApiClient private constructor(val baseUrl: String) {

    /** The Retrofit service bound to [baseUrl]. */
    val api: BackstageApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(BackstageApi::class.java)

    companion object {
        private val clients = ConcurrentHashMap<String, ApiClient>()

        private val gson = GsonBuilder()
            .registerTypeAdapter(PortalResponse::class.java, PortalDeserializer())
            .create()

        /** The OkHttp client every service shares. */
        @JvmStatic
        val httpClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        }

        /** The client for the configured base URL ([AppConfig.getBaseUrl]). */
        @JvmStatic
        fun get(): ApiClient = forBaseUrl(AppConfig.getBaseUrl())

        /** The client for [baseUrl], built on first use and kept. */
        @JvmStatic
        fun forBaseUrl(baseUrl: String): ApiClient = clients.getOrPut(baseUrl) { ApiClient(baseUrl) }

        /** The service for the configured base URL. */
        @JvmStatic
        fun service(): BackstageApi = get().api

        /** The service the live (on-air) screens use; the same backend as [service]. */
        @JvmStatic
        fun getOnAirService(): BackstageApi = service()
    }
}
