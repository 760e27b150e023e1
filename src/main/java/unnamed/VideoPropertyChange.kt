/*
 * Reads and writes a feed's video-change payload through MediaPayloadSerializer. One lambda builds
 * the object from a JSON object, and the other writes its three fields back.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The VIDEO_PROPERTY_CHANGE event of a feed, as [AudioPropertyChange] for the video of [target]. */
class VideoPropertyChange(val target: String, val enabled: Boolean?, val broadcast: Boolean?) {
    companion object {
        fun serializer(): KSerializer<VideoPropertyChange> = MediaPayloadSerializer(
            "VideoPropertyChange",
            {
                // A missing target becomes an empty string, and an absent or non-boolean enabled
                // or broadcast becomes null.
                VideoPropertyChange(
                    it.payloadText("target").orEmpty(),
                    it["enabled"]?.jsonPrimitive?.booleanOrNull,
                    it["broadcast"]?.jsonPrimitive?.booleanOrNull,
                )
            },
            {
                // A null enabled or broadcast is written as JSON null rather than left out, and
                // reads back as null.
                buildJsonObject {
                    put("target", it.target)
                    put("enabled", it.enabled)
                    put("broadcast", it.broadcast)
                }
            },
        )
    }
}
