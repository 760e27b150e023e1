package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The message of a media-server request: [header], [context], [request] and the [plugin] it is for. */
class PropertyMessage(
    val header: EventHeader,
    val context: PropertyBody,
    val request: PropertyPayload,
    val plugin: String,
) {
    fun toJson(): JsonObject = buildJsonObject {
        put("header", header.toJson())
        put("context", context.toJson())
        put("request", request.toJson())
        put("plugin", plugin)
    }
}
