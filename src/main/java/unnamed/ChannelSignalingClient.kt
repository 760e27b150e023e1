package unnamed

import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The conference's signalling over its event channel [session]: an operation is posted over HTTP
 * ([post]) and the ACK and then the SUCCESS (or error) frame of the transaction its reply names are
 * awaited on the channel ([send]), each for at most [TIMEOUT_SECONDS]. A state change of the
 * channel while waiting (it closes or fails) fails the wait. Each wait ends by itself (at its
 * frame, its failure or its timeout), so no subscription is kept.
 */
class ChannelSignalingClient(
    private val session: ChannelSessionImpl,
    private val client: OkHttpClient = OkHttpClient(),
) : SignalingClient {

    override fun isOpen(): Boolean = session.isOpen()

    override fun post(
        url: String,
        headers: Array<String>,
        body: String,
        onError: (Throwable) -> Unit,
        onReply: (String) -> Unit,
    ) {
        val builder = Request.Builder().url(url)
        headers.toList().chunked(2).filter { it.size == 2 }.forEach { (name, value) -> builder.header(name, value) }
        val request = builder.post(body.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string().orEmpty() }
                if (response.isSuccessful) {
                    onReply(text)
                } else {
                    onError(TransactionException(ErrorCode.ServerEventError(response.code).withDetail(text)))
                }
            }
        })
    }

    override fun send(
        transactionId: String,
        message: String?,
        onAck: () -> Unit,
        onResponse: (Result<String>) -> Unit,
    ) {
        // Each wait subscribes on its own: the session's messages replay what came before, so
        // neither misses a frame however late its subscription starts.
        val frames = TransactionChannel.DefaultImpls.wrapTransaction(
            session.eventChannel(),
            session.messageSubject().filter { it.id == transactionId },
            transactionId
        ).map { ChannelResponse.parse(it.text) }

        frames.filter { it.status == ResponseStatus.ACK }
            .firstElement()
            .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe({ onAck() }, { /* the final response's wait reports the failure */ })

        frames.filter { it.status != ResponseStatus.ACK }
            .firstOrError()
            .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                onResponse(outcome(response))
            }, { error ->
                if (DebugConfig.logEnabled) {
                    android.util.Log.e("ChannelSignalingClient", "Transaction $transactionId ($message) failed: ${error.message}")
                }
                onResponse(Result.failure(error))
            })
    }

    /** SUCCESS without an error gives its result; any other response fails with its code and text. */
    private fun outcome(response: ChannelResponse): Result<String> {
        val apiError = response.apiError
        val error = response.error
        return when {
            response.status == ResponseStatus.SERVER_ERROR || apiError != null -> Result.failure(
                TransactionException(ErrorCode.ServerEventError(apiError?.code ?: 0).withDetail(apiError?.text ?: response.responseString))
            )

            error != null -> Result.failure(
                TransactionException(ErrorCode.ServerEventError(error.code.toIntOrNull() ?: 0).withDetail(error.text))
            )

            else -> Result.success(response.responseString.orEmpty())
        }
    }

    private companion object {
        const val TIMEOUT_SECONDS = 90L
    }
}
