package unnamed

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the conference's HTTP requests to the media server. [method] is 1 GET, 2 POST, 3 PUT or
 * 4 DELETE; [headers] alternate name and value. A 2xx answer gives its body as the result's data,
 * any other answer its code, and a request that cannot be made the exception.
 */
internal object RequestExecutor {

    private val JSON = "application/json; charset=utf-8".toMediaType()

    @Suppress("UNCHECKED_CAST")
    suspend fun <Req, Res> request(
        info: RequestInfo,
        api: OkHttpClient,
        url: String,
        method: Int,
        body: String?,
        vararg headers: String,
    ): MediaResult<Res> = withContext(Dispatchers.IO) {
        val builder = Request.Builder().url(url)
        for (i in 0 until headers.size - 1 step 2) {
            builder.header(headers[i], headers[i + 1])
        }
        val requestBody = body?.toRequestBody(JSON)
        when (method) {
            1 -> builder.get()
            2 -> builder.post(requestBody ?: "".toRequestBody(JSON))
            3 -> builder.put(requestBody ?: "".toRequestBody(JSON))
            4 -> builder.delete(requestBody)
            else -> throw IllegalArgumentException("Unknown request method $method")
        }
        debugLog { "request() ${info.taskInfo}: method=$method, url=$url" }
        try {
            api.newCall(builder.build()).execute().use { response ->
                val text = response.body?.string()
                if (response.isSuccessful) {
                    MediaResult.Success(text as Res?)
                } else {
                    errorLog { "request() ${info.taskInfo} failed with code=${response.code}" }
                    MediaResult.Failure.Response(response.code, null)
                }
            }
        } catch (e: IOException) {
            errorLog { "request() ${info.taskInfo} failed with $e" }
            MediaResult.Failure.Thrown(e)
        }
    }
}
