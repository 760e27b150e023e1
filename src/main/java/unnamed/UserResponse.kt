/*
 * Carries the media server's user answer, a JSON object whose "data" field holds the user record
 * as a JSON string of its own; the serializer works on the JSON tree, so decoding or encoding with
 * a non-JSON format fails at the cast.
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
import kotlinx.serialization.json.put

/**
 * The media server's answer to a user request (room_update_user): {"data"}, the user record as a
 * JSON string of its own (see [UserDetails]).
 */
class UserResponse(val data: String) {

    companion object {
        fun serializer(): KSerializer<UserResponse> = JsonForm
    }

    private object JsonForm : KSerializer<UserResponse> {
        /**
         * Only "data" is declared, and it is not optional.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("UserResponse") {
            element<String>("data")
        }

        override fun deserialize(decoder: Decoder): UserResponse {
            val response = (decoder as JsonDecoder).decodeJsonElement().jsonObject
            // getValue throws when "data" is missing, and a number or boolean there comes back as
            // its text.
            return UserResponse(response.getValue("data").jsonPrimitive.content)
        }

        override fun serialize(encoder: Encoder, value: UserResponse) {
            (encoder as JsonEncoder).encodeJsonElement(buildJsonObject { put("data", value.data) })
        }
    }
}
