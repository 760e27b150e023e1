package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The payload of a media-server request: its [transaction] (null: the server names one) and [message]. */
class PropertyEnvelope(val transaction: String? = null, val message: PropertyMessage) {
    fun toJson(): JsonObject = buildJsonObject {
        put("transaction", JsonPrimitive(transaction))
        put("message", message.toJson())
    }
}
