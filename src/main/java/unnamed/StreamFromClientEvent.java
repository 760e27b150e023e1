/*
 * A serializable event carrying one required string, type, with a kotlinx.serialization serializer
 * in the plugin-generated form. Deserializing reads element indices until the decoder reports the
 * end and records each field seen as a bit in a mask. It passes the mask to a constructor that
 * throws a missing-field exception unless bit 0 is set. Serializing writes type as element 0, and
 * the companion and the static serializer() both hand out the one serializer instance.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

public final class StreamFromClientEvent {
    public static final StreamFromClientEvent.Companion Companion = new StreamFromClientEvent.Companion();

    /** The serializer of the event, as Kotlin callers name it ({@code StreamFromClientEvent.serializer()}). */
    public static KSerializer<StreamFromClientEvent> serializer() {
        return Companion.serializer();
    }

    public final String type;

    /**
     * seenFields is a bit mask of decoded fields in which bit 0 stands for type. Example: a
     * payload with type gives 1 and builds the event, while an empty object gives 0 and throws.
     */
    public StreamFromClientEvent(int seenFields, String type) {
        if (1 != (seenFields & 1)) {
            StreamFromClientEvent.StreamFromClientEventSerializer serializer = StreamFromClientEvent.StreamFromClientEventSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, StreamFromClientEvent.StreamFromClientEventSerializer.descriptor);
            throw null;
        } else {
            this.type = type;
        }
    }

    public String toString() {
        return "StreamFromClientEvent(type=" + this.type + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StreamFromClientEvent)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.type, ((StreamFromClientEvent)other).type);
        }
    }

    public int hashCode() {
        return this.type.hashCode();
    }

    public static final class StreamFromClientEventSerializer implements GeneratedSerializer {
        public static final StreamFromClientEvent.StreamFromClientEventSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            StreamFromClientEvent.StreamFromClientEventSerializer serializer = new StreamFromClientEvent.StreamFromClientEventSerializer();
            INSTANCE = serializer;
            // The descriptor carries the fully qualified serial name and one element, and
            // addElement with false marks type as not optional.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.StreamFromClientEvent", serializer, 1);
            pluginDescriptor.addElement("type", false);
            descriptor = pluginDescriptor;
        }

        public KSerializer<?>[] childSerializers() {
            // Returns one serializer per element in descriptor order, here the string serializer
            // for type.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor structure = descriptor;
            CompositeDecoder reader = decoder.beginStructure(structure);
            reader.decodeSequentially();
            boolean reading = true;
            int seenFields = 0;
            String type = null;

            while(reading) {
                // -1 is the decoder's end marker. Index 0 is type, and any other index is rejected
                // with UnknownFieldException. A repeated type keeps the last value, and the mask
                // bit stays set.
                int index = reader.decodeElementIndex(structure);
                if (index != -1) {
                    if (index == 0) {
                        type = reader.decodeStringElement(structure, 0);
                        seenFields |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }

            // The structure is closed before the event is built, so a missing type throws only
            // after the whole input has been read.
            reader.endStructure(structure);
            return new StreamFromClientEvent(seenFields, type);
        }

        public void serialize(Encoder encoder, Object value) {
            StreamFromClientEvent event = (StreamFromClientEvent) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(event, "value");
            PluginGeneratedSerialDescriptor structure = descriptor;
            CompositeEncoder writer = encoder.beginStructure(structure);
            // type is written unconditionally, so the output always contains element 0.
            writer.encodeStringElement(structure, 0, event.type);
            writer.endStructure(structure);
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public KSerializer<?>[] typeParametersSerializers() {
            // Empty because the event class has no type parameters.
            return new KSerializer[0];
        }
    }

    public static final class Companion {
        public final GeneratedSerializer<StreamFromClientEvent> serializer() {
            return StreamFromClientEvent.StreamFromClientEventSerializer.INSTANCE;
        }
    }
}
