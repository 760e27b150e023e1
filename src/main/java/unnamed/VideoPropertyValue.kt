package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The body of an VIDEO_PROPERTY_CHANGE request: video on or off ([value]) for the stream
 * [feedId], whether the asking member publishes it, and the request's [randomNumber].
 */
class VideoPropertyValue(val value: Boolean, val feedId: Long, val isPublisher: Boolean, val randomNumber: Int) {
    fun toJson(): JsonObject = buildJsonObject {
        put("value", value)
        put("feedId", feedId)
        put("isPublisher", isPublisher)
        put("randomNumber", randomNumber)
    }
}
