package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The context of a media-server request: its [source]. */
class PropertyBody(val source: PropertySource) {
    fun toJson(): JsonObject = buildJsonObject {
        put("source", source.toJson())
    }
}
