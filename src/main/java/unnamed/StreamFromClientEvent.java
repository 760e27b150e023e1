package unnamed;

import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

public final class StreamFromClientEvent {
    public static final StreamFromClientEvent.Companion Companion = new StreamFromClientEvent.Companion();
    public final String type;

    /**
     * seenFields is a bitmask of decoded fields; bit 0 stands for type.
     */
    public StreamFromClientEvent(int seenFields, String type) {
        if (1 != (seenFields & 1)) {
            StreamFromClientEvent.StreamFromClientEventSerializer serializer = StreamFromClientEvent.StreamFromClientEventSerializer.INSTANCE;
            CoroutineHelpers.throwMissingFields(seenFields, 1, StreamFromClientEvent.StreamFromClientEventSerializer.descriptor);
            // If throwMissingFields returns, this raises NullPointerException, so no instance is
            // ever built without type.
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

    public static final class StreamFromClientEventSerializer implements ObjectSerializer {
        public static final StreamFromClientEvent.StreamFromClientEventSerializer INSTANCE;
        public static final PluginDescriptor descriptor;

        static {
            StreamFromClientEvent.StreamFromClientEventSerializer serializer = new StreamFromClientEvent.StreamFromClientEventSerializer();
            INSTANCE = serializer;
            // One element; the false passed for "type" marks it as not optional.
            PluginDescriptor pluginDescriptor = new PluginDescriptor("com.zoho.showtime.conference.model.response.StreamFromClientEvent", serializer, 1);
            pluginDescriptor.addElement("type", false);
            descriptor = pluginDescriptor;
        }

        public ModelSerializer<?>[] childSerializers() {
            // The array order matches the element indexes: index 0 is the string type.
            return new ModelSerializer[]{StringSerializer.INSTANCE};
        }

        public Object decode(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginDescriptor structure = descriptor;
            StructureDecoder reader = decoder.beginStructure(structure);
            reader.startDecoding();
            boolean reading = true;
            int seenFields = 0;
            String type = null;

            // Reads element indexes until -1; any index other than 0 throws UnknownFieldException
            // instead of being skipped.
            while(reading) {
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

            reader.endStructure(structure);
            // The constructor checks bit 0 and rejects input that had no type.
            return new StreamFromClientEvent(seenFields, type);
        }

        public void encode(Encoder encoder, Object value) {
            StreamFromClientEvent event = (StreamFromClientEvent) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(event, "value");
            PluginDescriptor structure = descriptor;
            StructureEncoder writer = encoder.beginStructure(structure);
            // type is always written, at index 0.
            writer.encodeStringElement(structure, 0, event.type);
            writer.endStructure(structure);
        }

        public TypeDescriptor getDescriptor() {
            return descriptor;
        }

        public void initialize() {
        }
    }

    public static final class Companion {
        public final ModelSerializer<StreamFromClientEvent> serializer() {
            return StreamFromClientEvent.StreamFromClientEventSerializer.INSTANCE;
        }
    }
}
