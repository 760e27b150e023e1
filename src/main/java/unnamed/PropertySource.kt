package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * What a media-server request is for: the fixed [action] tag of its operation (e.g.
 * "audio_property_stream") and its [origin], "SERVER", or "USER" for a change the user asked for.
 */
class PropertySource(val action: String, val origin: String) {
    fun toJson(): JsonObject = buildJsonObject {
        put("action", action)
        put("origin", origin)
    }
}
