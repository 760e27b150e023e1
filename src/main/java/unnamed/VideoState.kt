/*
 * Holds a member's two video flags and gives kotlinx.serialization a hand-written JSON form for
 * them. serializer() returns the private JsonForm object, which reads the payload as one JSON
 * object and writes it back as one with the keys "video" and "publisherVideo". A missing key, a
 * JSON null or a non-boolean value reads as false, so "{}" decodes to VideoState(false, false).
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
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * A member's video state as VIDEO_PROPERTY_CHANGE reports it (the SUCCESS payload of the request,
 * `{"video", "publisherVideo"}`): whether its video is on as asked ([video]) and as its publisher
 * sends it ([publisherVideo]). The video counterpart of [AudioVideoState].
 */
class VideoState(@JvmField val video: Boolean, @JvmField val publisherVideo: Boolean) {
    override fun toString(): String = "VideoState(video=$video, publisherVideo=$publisherVideo)"

    companion object {
        /**
         * Lets Java code call VideoState.serializer() on the class itself.
         */
        @JvmStatic
        fun serializer(): KSerializer<VideoState> = JsonForm
    }

    private object JsonForm : KSerializer<VideoState> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("VideoState") {
            element<Boolean>("video")
            element<Boolean>("publisherVideo")
        }

        override fun deserialize(decoder: Decoder): VideoState {
            // Works only with a Json format: another decoder fails the cast, and a payload that is
            // an array or primitive fails jsonObject.
            val record = (decoder as JsonDecoder).decodeJsonElement().jsonObject
            // A value that is an object or array makes jsonPrimitive throw, so only primitive or
            // absent values reach the false fallback.
            return VideoState(
                record["video"]?.jsonPrimitive?.booleanOrNull ?: false,
                record["publisherVideo"]?.jsonPrimitive?.booleanOrNull ?: false,
            )
        }

        /**
         * Writes both keys every time, so the output always decodes back to the same flags.
         */
        override fun serialize(encoder: Encoder, value: VideoState) {
            (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
                put("video", value.video)
                put("publisherVideo", value.publisherVideo)
            })
        }
    }
}
