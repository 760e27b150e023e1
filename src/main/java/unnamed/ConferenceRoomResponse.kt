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
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The media server's conference room (get_room), as far as the conference reads it: how many
 * times it may reconnect on its own ([maxRetries], a number in a string; {"maxRetries"}).
 */
class ConferenceRoomResponse(val maxRetries: String?) {

    companion object {
        fun serializer(): KSerializer<ConferenceRoomResponse> = JsonForm
    }

    private object JsonForm : KSerializer<ConferenceRoomResponse> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ConferenceRoomResponse") {
            element<String?>("maxRetries", isOptional = true)
        }

        override fun deserialize(decoder: Decoder): ConferenceRoomResponse {
            val room = (decoder as JsonDecoder).decodeJsonElement().jsonObject
            return ConferenceRoomResponse(room["maxRetries"]?.jsonPrimitive?.contentOrNull)
        }

        override fun serialize(encoder: Encoder, value: ConferenceRoomResponse) {
            (encoder as JsonEncoder).encodeJsonElement(buildJsonObject { put("maxRetries", value.maxRetries) })
        }
    }
}
