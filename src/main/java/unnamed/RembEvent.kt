/*
 * Decodes and encodes a REMB event as a JSON object by hand, through a private serializer that the
 * companion returns. Both directions cast to the JSON decoder or encoder, so the event serializes
 * only as JSON.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * The REMB event of a plugin handle: the bitrate (bits per second) the media server estimates the
 * receivers of the user's stream can take ({"bitrate"}).
 */
class RembEvent(val bitrate: Long) {

    override fun toString(): String = "RembEvent(bitrate=$bitrate)"

    companion object {
        fun serializer(): KSerializer<RembEvent> = JsonForm
    }

    private object JsonForm : KSerializer<RembEvent> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("RembEvent") {
            // Marked optional because decoding accepts an absent bitrate.
            element<Long>("bitrate", isOptional = true)
        }

        override fun deserialize(decoder: Decoder): RembEvent {
            val record = (decoder as JsonDecoder).decodeJsonElement().jsonObject
            // A missing, null or unparsable bitrate becomes 0, e.g. {} gives 0 and {"bitrate":
            // 256000} gives 256000; an object or array there throws instead.
            return RembEvent(record["bitrate"]?.jsonPrimitive?.longOrNull ?: 0L)
        }

        /**
         * The bitrate is always written, zero included.
         */
        override fun serialize(encoder: Encoder, value: RembEvent) {
            (encoder as JsonEncoder).encodeJsonElement(buildJsonObject { put("bitrate", value.bitrate) })
        }
    }
}
