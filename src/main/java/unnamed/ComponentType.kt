package unnamed

import okhttp3.OkHttpClient

/** The HTTP engine component of the conference SDK: [capture] gives the client its requests use. */
internal class ComponentType(private val client: OkHttpClient) {
    fun capture(): OkHttpClient = client
}
