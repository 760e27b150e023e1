package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The body posted for a media-server request: the media server's [serverUrl], the room user
 * [userId], the [payload] and the request's [params].
 */
class ConnectionRequest(
    val serverUrl: String,
    val userId: Long,
    val payload: PropertyEnvelope,
    val params: ZcConfig,
) {
    fun toJson(): JsonObject = buildJsonObject {
        put("serverUrl", serverUrl)
        put("userId", userId)
        put("payload", payload.toJson())
    }
}
