package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * A member's audio state as AUDIO_PROPERTY_CHANGE reports it (the SUCCESS payload of the request,
 * or the event on a handle; `{"audio", "publisherAudio"}`): whether its audio is on as asked
 * ([audio]) and as its publisher sends it ([publisherAudio]).
 */
class AudioVideoState(@JvmField val audio: Boolean, @JvmField val publisherAudio: Boolean) {
    override fun toString(): String = "AudioVideoState(audio=$audio, publisherAudio=$publisherAudio)"

    companion object {
        @JvmStatic
        fun serializer(): KSerializer<AudioVideoState> = JsonForm
    }

    private object JsonForm : KSerializer<AudioVideoState> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AudioVideoState") {
            element<Boolean>("audio")
            element<Boolean>("publisherAudio")
        }

        override fun deserialize(decoder: Decoder): AudioVideoState {
            val record = (decoder as JsonDecoder).decodeJsonElement().jsonObject
            return AudioVideoState(
                record["audio"]?.jsonPrimitive?.booleanOrNull ?: false,
                record["publisherAudio"]?.jsonPrimitive?.booleanOrNull ?: false,
            )
        }

        override fun serialize(encoder: Encoder, value: AudioVideoState) {
            (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
                put("audio", value.audio)
                put("publisherAudio", value.publisherAudio)
            })
        }
    }
}
