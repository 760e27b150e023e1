package unnamed

import android.util.Log
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * One media-server operation of a plugin member, started by its constructor: [body] is posted to
 * [url] over [socket]; the HTTP reply is handed to [onReply] as an [ApiTransaction], which awaits
 * the operation's responses on the event channel. A failed post, or a failure the transaction
 * reports, goes to [onFailure] (and, with its code, to [onError] when one is given).
 *
 * @param timeout seconds to wait for the responses; null for the channel's default
 * @param logEnabled whether the request and its outcome are logged to [logger]
 * @param logTag the name the request is logged under besides [info]
 */
class MediaApiCall(
    val info: ApiLogInfo,
    val url: String,
    val headers: Array<String>,
    val body: MediaRequestBody,
    val socket: SignalingClient,
    val timeout: Int?,
    val logEnabled: Boolean,
    val logTag: String?,
    val logger: ApiLogger,
    private val onFailure: (Throwable) -> Unit,
    private val onError: ((Int, String?) -> Unit)?,
    private val onReply: (ApiTransaction) -> Any?,
) {
    /** The request as posted. */
    val message: String = body.toJson().toString()

    init {
        log("request: $message")
        socket.post(url, headers, message, { fail(it) }) { reply ->
            log("reply: $reply")
            try {
                onReply(ApiTransaction(this, reply))
            } catch (e: Throwable) {
                fail(e)
            }
        }
    }

    internal fun log(text: String) {
        if (logEnabled || LogConfig.enabled) {
            logger.log(logTag ?: info.toString(), text)
        }
    }

    /** Reports [error]: to [onError] with its code when it carries one, and to [onFailure]. */
    internal fun fail(error: Throwable) {
        log("failed: ${error.message}")
        val errorCode = (error as? TransactionException)?.errorCode
        if (errorCode != null) {
            onError?.invoke(errorCode.code, errorCode.buildMessage())
        }
        onFailure(error)
    }
}

/**
 * A posted operation whose responses are still to come: the [channel] they come on (null once
 * the call has none), the HTTP reply ([sessionKey]) that names the transaction, the call's log
 * name ([transactionId]) and its request ([message]).
 */
class ApiTransaction(val call: MediaApiCall, val sessionKey: String) {
    val channel: SignalingClient? get() = call.socket
    val transactionId: String get() = call.logTag ?: call.info.toString()
    val message: String get() = call.message

    /** Reports [error] as the operation's failure. */
    fun onFailure(error: Throwable) = call.fail(error)

    /** The transaction an HTTP reply names ([topic]), once the reply is checked. */
    class Topic(val topic: String?)

    companion object {
        /**
         * Reads the HTTP [reply] to the operation [event]: it must name that operation, carry no
         * error message and name a transaction id, or this throws with [tag] as prefix.
         */
        @JvmStatic
        fun topicFor(reply: String?, tag: String, event: EventType): Topic {
            val json: JsonObject = try {
                JsonProvider.json.parseToJsonElement(reply ?: "").jsonObject
            } catch (e: Exception) {
                throw Throwable("$tag :: MediaEvent.$event :: roomResponse parsing failed :: $reply.", e)
            }
            if (json["event"]?.jsonPrimitive?.contentOrNull != event.toString()) {
                throw Throwable("$tag :: MediaEvent.$event expected.")
            }
            json["errorMessage"]?.jsonPrimitive?.contentOrNull?.let { throw Throwable("$tag :: [$it]") }
            val transactionId = json["transactionId"]?.jsonPrimitive?.contentOrNull
                ?: throw Throwable("$tag :: [MediaEvent.$event :: transactionId is null]")
            return Topic(transactionId)
        }
    }
}

/** Logs that the media server acknowledged the transaction of [call]. */
class TransactionAckHandler(private val call: ApiTransaction) : () -> Unit {
    override fun invoke() {
        call.call.log("ACK")
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.i("MediaApiCall-${System.identityHashCode(call.call)}", "${call.transactionId} :: ACK")
        }
    }
}

/**
 * The final response of [call]'s transaction: a SUCCESS payload is read with [serializer] and
 * passed to [onResult]; a failure, or a payload that cannot be read, is the call's failure.
 */
open class TransactionResultHandler<T>(
    private val call: ApiTransaction,
    private val serializer: kotlinx.serialization.KSerializer<T>?,
    private val onResult: (T?) -> Unit,
) : (Result<String>) -> Unit {
    override fun invoke(result: Result<String>) {
        result.fold({ payload ->
            call.call.log("SUCCESS: $payload")
            val value = try {
                serializer?.let { JsonProvider.json.decodeFromString(it, payload) }
            } catch (e: Throwable) {
                call.onFailure(e)
                return
            }
            onResult(value)
        }, { call.onFailure(it) })
    }
}

/**
 * An error listener fed by a failed media request: a [TransactionException] passes its error code
 * on; anything else becomes a communication error with the failure's message as detail.
 */
class RequestErrorCallback(private val listener: ErrorListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val errorCode = (error as? TransactionException)?.errorCode
            ?: ErrorCode.CommunicationError().withDetail(error.message)
        listener.onError(errorCode)
    }
}
