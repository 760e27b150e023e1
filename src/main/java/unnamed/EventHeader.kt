package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The header of a media-server request: the operation [eventType] and its [version] (null for none). */
class EventHeader(val eventType: EventType, val version: String? = null) {
    fun toJson(): JsonObject = buildJsonObject {
        put("name", eventType.toString())
        put("version", JsonPrimitive(version))
    }
}
