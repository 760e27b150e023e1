/*
 * Gives StreamTypeMessage a hand-written kotlinx serializer with one Int element, streamType. The
 * companion's serializer() returns it, and JsonForm writes and reads that element at index 0.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * What a publisher's transceiver carries, as the server is told at an offer (`{"streamType": n}`):
 * 1 audio or camera, 2 screen, -1 other.
 */
class StreamTypeMessage(val streamType: Int) {

    companion object {
        /**
         * Callers reach JsonForm only through this function.
         */
        fun serializer(): KSerializer<StreamTypeMessage> = JsonForm
    }

    private object JsonForm : KSerializer<StreamTypeMessage> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("StreamTypeMessage") {
            element<Int>("streamType")
        }

        /**
         * Writes streamType even when it is -1.
         */
        override fun serialize(encoder: Encoder, value: StreamTypeMessage) {
            encoder.encodeStructure(descriptor) { encodeIntElement(descriptor, 0, value.streamType) }
        }

        override fun deserialize(decoder: Decoder): StreamTypeMessage = decoder.decodeStructure(descriptor) {
            // Stays -1 when the input lacks streamType, so {} reads as -1.
            var streamType = -1
            while (true) {
                // Elements are read until DECODE_DONE, and any index other than 0 throws
                // IllegalStateException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> streamType = decodeIntElement(descriptor, 0)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index $index")
                }
            }
            StreamTypeMessage(streamType)
        }
    }
}
