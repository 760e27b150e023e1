package unnamed

import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * One media-server request of a member, made as soon as it is created: [request] is posted to
 * [url] with [headers] over [client]; the HTTP reply names the transaction (unless
 * [transactionId] is given), whose ACK and SUCCESS are then awaited on the event channel.
 * [onResult] gets the SUCCESS payload (or, with [completeOnAck], an empty text at the ACK) and
 * [onError] how the request failed. [logger] records the request under [tag] and [logTag].
 */
class PropertyRequest(
    private val tag: RequestTag,
    private val url: String,
    private val headers: Array<String>,
    private val request: ConnectionRequest,
    private val client: SignalingClient,
    private val transactionId: String?,
    private val completeOnAck: Boolean,
    private val logTag: String,
    private val logger: ApiLogger,
    private val onError: RequestErrorListener?,
    private val onAck: (() -> Unit)?,
    private val onResult: ((String) -> Unit)?,
) {
    init {
        val body = request.toJson().toString()
        logger.log(tag.toString(), "$logTag: posting to $url")
        client.post(
            url,
            headers,
            body,
            { error -> fail(ErrorCode.CommunicationError().withDetail(error.message)) },
            { reply -> onReply(reply, body) },
        )
    }

    private fun onReply(reply: String, body: String) {
        val record = runCatching { JsonProvider.json.parseToJsonElement(reply).jsonObject }.getOrNull()
        val errorMessage = record?.get("errorMessage")?.jsonPrimitive?.contentOrNull
        val transaction = transactionId ?: record?.get("transactionId")?.jsonPrimitive?.contentOrNull
        if (errorMessage != null || transaction == null) {
            val code = record?.get("code")?.jsonPrimitive?.intOrNull
            val error = if (code != null) ErrorCode.ServerEventError(code) else ErrorCode.ServerEventError()
            fail(error.withDetail(errorMessage ?: "The reply names no transaction."))
            return
        }
        client.send(
            transaction,
            body,
            {
                logger.log(tag.toString(), "$logTag: ACK of $transaction")
                onAck?.invoke()
                if (completeOnAck) onResult?.invoke("")
            },
            { result ->
                result.fold(
                    { payload ->
                        logger.log(tag.toString(), "$logTag: SUCCESS of $transaction")
                        if (!completeOnAck) onResult?.invoke(payload)
                    },
                    { error ->
                        fail(
                            (error as? TransactionException)?.errorCode
                                ?: ErrorCode.CommunicationError().withDetail(error.message),
                        )
                    },
                )
            },
        )
    }

    private fun fail(errorCode: ErrorCode) {
        logger.log(tag.toString(), "$logTag: failed: ${errorCode.buildMessage()}")
        onError?.onError(errorCode)
    }
}
