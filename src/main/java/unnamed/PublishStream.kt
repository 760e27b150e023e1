package unnamed

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * One stream the media server registered for a unified-plan PUBLISH_STREAM
 * ([UnifiedPlanPublishStreamEvent.streams]): the media line id in the publisher's offer and its
 * kind ("audio" or "video").
 */
data class PublishStream(val mid: String, val type: String) {
    /** The JSON form: `{"mid": …, "type": …}`. */
    object Serializer : JsonObjectSerializer<PublishStream>(
        "PublishStream",
        { buildJsonObject { put("mid", it.mid); put("type", it.type) } },
        { PublishStream(it.getValue("mid").jsonPrimitive.content, it.getValue("type").jsonPrimitive.content) },
    )
}
