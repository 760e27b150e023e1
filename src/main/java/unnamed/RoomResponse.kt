package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The media server's reply to a room request (get_room, an operation posted to
 * room_handle_user_media_connection): the operation it answers ([event], a [JanusEvent] name), the
 * [transactionId] whose ACK and SUCCESS follow on the event channel, an [errorMessage] when it was
 * refused, the room's [maxRetries], and the reply's [payload] and [message] as JSON text. Every
 * member is optional; an unknown event name reads as null.
 */
class RoomResponse(
    @JvmField val event: JanusEvent?,
    @JvmField val transactionId: String?,
    @JvmField val errorMessage: String?,
    @JvmField val maxRetries: String?,
    @JvmField val payload: String?,
    @JvmField val message: String?,
) {
    override fun toString(): String =
        "RoomResponse(event=$event, transactionId=$transactionId, errorMessage=$errorMessage, maxRetries=$maxRetries)"

    companion object {
        /** Reads a reply with [JsonProvider.json]. */
        @JvmStatic
        fun parse(text: String): RoomResponse = JsonProvider.json.decodeFromString(JsonForm, text)

        fun serializer(): KSerializer<RoomResponse> = JsonForm
    }

    private object JsonForm : KSerializer<RoomResponse> {
        private val names = listOf("event", "transactionId", "errorMessage", "maxRetries", "payload", "message")

        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("RoomResponse") {
            names.forEach { element<String?>(it, isOptional = true) }
        }

        override fun deserialize(decoder: Decoder): RoomResponse {
            val record = (decoder as JsonDecoder).decodeJsonElement().jsonObject
            // A string member as it is, an object or array member as its JSON text.
            fun text(name: String): String? = when (val element = record[name]) {
                null, is kotlinx.serialization.json.JsonNull -> null
                is JsonPrimitive -> element.content
                else -> element.toString()
            }
            return RoomResponse(
                text("event")?.let { name -> JanusEvent.values().firstOrNull { it.name == name } },
                text("transactionId"),
                text("errorMessage"),
                text("maxRetries"),
                text("payload"),
                text("message"),
            )
        }

        override fun serialize(encoder: Encoder, value: RoomResponse) {
            (encoder as JsonEncoder).encodeJsonElement(
                buildJsonObject {
                    put("event", value.event?.name)
                    put("transactionId", value.transactionId)
                    put("errorMessage", value.errorMessage)
                    put("maxRetries", value.maxRetries)
                    put("payload", value.payload)
                    put("message", value.message)
                },
            )
        }
    }
}
