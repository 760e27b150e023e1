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
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * A conference user (not the app's signed-in account, UserDetailsEntity): the room user [id] and
 * media [token] the conference is joined with, and the [name] the media server knows the user by,
 * as its user record ({"id", "token", "name"}, each optional) reads.
 */
class UserDetails(val id: Long, val token: String?, val name: String? = null) {

    override fun toString(): String = "UserDetails(id=$id, name=$name)"

    companion object {
        /** Reads and writes the user record as JSON. */
        fun serializer(): KSerializer<UserDetails> = JsonForm
    }

    private object JsonForm : KSerializer<UserDetails> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("UserDetails") {
            element<Long>("id", isOptional = true)
            element<String?>("token", isOptional = true)
            element<String?>("name", isOptional = true)
        }

        override fun deserialize(decoder: Decoder): UserDetails {
            val record = (decoder as JsonDecoder).decodeJsonElement().jsonObject
            return UserDetails(
                record["id"]?.jsonPrimitive?.longOrNull ?: 0L,
                record["token"]?.jsonPrimitive?.contentOrNull,
                record["name"]?.jsonPrimitive?.contentOrNull,
            )
        }

        override fun serialize(encoder: Encoder, value: UserDetails) {
            (encoder as JsonEncoder).encodeJsonElement(
                buildJsonObject {
                    put("id", value.id)
                    put("token", value.token)
                    put("name", value.name)
                },
            )
        }
    }
}
