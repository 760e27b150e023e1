package unnamed

import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Runs the requests of the SSE event channel: each [ApiExecutor] is posted to its url with its
 * headers and its body as JSON; the response text goes to its success callback, a failed call or
 * an HTTP error to its error callback.
 */
object ApiSupport {
    private val client = OkHttpClient()
    private val gson = Gson()

    fun register(apiExecutor: ApiExecutor) {
        val url = apiExecutor.url
        if (url == null) {
            apiExecutor.onError.invoke(IllegalArgumentException("The request ${apiExecutor.message} has no url."))
            return
        }
        val builder = Request.Builder().url(url)
        apiExecutor.headers.toList().chunked(2).filter { it.size == 2 }.forEach { (name, value) -> builder.header(name, value) }
        val body = gson.toJson(apiExecutor.body).toRequestBody("application/json; charset=utf-8".toMediaType())
        client.newCall(builder.post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                apiExecutor.onError.invoke(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() }
                if (response.isSuccessful) {
                    apiExecutor.onSuccess.invoke(text)
                } else {
                    apiExecutor.onError.invoke(IOException("${apiExecutor.message} failed with HTTP ${response.code}: $text"))
                }
            }
        })
    }
}
