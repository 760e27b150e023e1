package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The AUDIO_PROPERTY_CHANGE event of a feed: the audio of the stream [target] (a [FeedReference]
 * as JSON) was [enabled] or not; [broadcast] when the change is told to every member.
 */
class AudioPropertyChange(val target: String, val enabled: Boolean?, val broadcast: Boolean?) {
    companion object {
        fun serializer(): KSerializer<AudioPropertyChange> = MediaPayloadSerializer(
            "AudioPropertyChange",
            {
                AudioPropertyChange(
                    it.payloadText("target").orEmpty(),
                    it["enabled"]?.jsonPrimitive?.booleanOrNull,
                    it["broadcast"]?.jsonPrimitive?.booleanOrNull,
                )
            },
            {
                buildJsonObject {
                    put("target", it.target)
                    put("enabled", it.enabled)
                    put("broadcast", it.broadcast)
                }
            },
        )
    }
}
