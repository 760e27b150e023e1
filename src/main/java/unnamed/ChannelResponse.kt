package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * A response frame read from a conference's event channel:
 * `{"status", "event", "transactionId", "clientMappingId", "responseString", "apiError": {"code",
 * "text"}, "error": {"code", "text"}}`, each optional. The server first sends an ACK frame with the
 * request's [clientMappingId] and the [transactionId] it gave it, then the SUCCESS (or
 * SERVER_ERROR) frame for that transaction, whose [responseString] is the result.
 */
class ChannelResponse(
    val status: ResponseStatus?,
    val event: String?,
    val transactionId: String?,
    val clientMappingId: Int?,
    val responseString: String?,
    val apiError: ApiError?,
    val error: ResponseError?,
) {
    /** An error the media server's API gave the request: a numeric [code] and its [text]. */
    class ApiError(val code: Int?, val text: String?) : MediaError {
        override fun toString(): String = "ApiError(code=$code, text=$text)"
    }

    /** An error the request's result carries: a [code] as the server wrote it and its [text]. */
    class ResponseError(val code: String, val text: String?) : MediaError {
        override fun toString(): String = "ResponseError(code=$code, text=$text)"
    }

    override fun toString(): String =
        "ChannelResponse(status=$status, event=$event, transactionId=$transactionId, " +
            "clientMappingId=$clientMappingId, responseString=$responseString, apiError=$apiError, error=$error)"

    companion object {
        /** Reads a frame; text that is no JSON object gives a response with every field null. */
        @JvmStatic
        fun parse(text: String?): ChannelResponse {
            val json = text?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
                ?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val status = json.string("status")?.let { name ->
                ResponseStatus.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
            }
            val apiError = json.obj("apiError")?.let { ApiError(it.string("code")?.toIntOrNull(), it.string("text")) }
            val error = json.obj("error")?.let { ResponseError(it.string("code") ?: "", it.string("text")) }
            return ChannelResponse(
                status,
                json.string("event"),
                json.string("transactionId"),
                json.string("clientMappingId")?.toIntOrNull(),
                json.string("responseString"),
                apiError,
                error,
            )
        }

        /** A member as text: a string as it is, any other JSON value as its JSON text. */
        private fun JsonObject.string(name: String): String? {
            val element: JsonElement = get(name) ?: return null
            return when {
                element.isJsonNull -> null
                element.isJsonPrimitive -> element.asString
                else -> element.toString()
            }
        }

        private fun JsonObject.obj(name: String): JsonObject? =
            get(name)?.takeIf { it.isJsonObject }?.asJsonObject
    }
}
