package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * The stream a property change is about: the media line [feedMId] of the feed [feedId]; [forced]
 * when the change was made on the member by the room (not by the member).
 */
class FeedReference(val feedId: Long, val feedMId: String, val forced: Boolean) {
    companion object {
        fun serializer(): KSerializer<FeedReference> = MediaPayloadSerializer(
            "FeedReference",
            {
                FeedReference(
                    it["feedId"]?.jsonPrimitive?.longOrNull ?: 0L,
                    it.payloadText("feedMId").orEmpty(),
                    it["forced"]?.jsonPrimitive?.booleanOrNull ?: false,
                )
            },
            {
                buildJsonObject {
                    put("feedId", it.feedId)
                    put("feedMId", it.feedMId)
                    put("forced", it.forced)
                }
            },
        )
    }
}
