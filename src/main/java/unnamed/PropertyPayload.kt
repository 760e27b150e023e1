package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The request part of a media-server request: the media [sessionId], the plugin [handleId] it is
 * made on and the operation's [body] (an [AudioPropertyValue] or [VideoPropertyValue]).
 */
class PropertyPayload(val sessionId: Long?, val handleId: Long?, val body: Any) {
    fun toJson(): JsonObject = buildJsonObject {
        put("sessionId", JsonPrimitive(sessionId))
        put("handleId", JsonPrimitive(handleId))
        put(
            "body",
            when (body) {
                is AudioPropertyValue -> body.toJson()
                is VideoPropertyValue -> body.toJson()
                else -> JsonObject(emptyMap())
            },
        )
    }

    companion object
}
