/*
 * A serializable event of an info string and a list of published streams, with value equality and
 * a generated serializer. deserialize reads elements by index into locals, recording each one seen
 * in a bit mask, then passes the mask to the constructor, which rejects the object unless both
 * fields were present. serialize writes the string as element 0 and the list as element 1, taking
 * the list serializer from the shared childSerializers array.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Event holding a media server info string and a list of published streams.
 */
public final class UnifiedPlanPublishStreamEvent {
    public static final Companion Companion = new Companion();
    /**
     * Index 0 is null because msInfo goes through encodeStringElement and decodeStringElement
     * rather than a serializer; index 1 handles the list with PublishStream's serializer.
     */
    public static final KSerializer<Object>[] childSerializers =
            new KSerializer[]{null, new ArrayListSerializer<>(PublishStream.Serializer.INSTANCE)};
    public final String msInfo;
    public final List<PublishStream> streams;

    public UnifiedPlanPublishStreamEvent(int seenFields, String msInfo, List streams) {
        // Bit 1 marks msInfo and bit 2 marks streams, and both are required: a mask of 1 (streams
        // missing) gives 1 & 3 = 1, which is not 3, so the missing-field exception is thrown.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, Serializer.descriptor);
            throw null;
        }
        this.msInfo = msInfo;
        this.streams = streams;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnifiedPlanPublishStreamEvent)) {
            return false;
        }
        UnifiedPlanPublishStreamEvent other = (UnifiedPlanPublishStreamEvent) o;
        if (!Intrinsics.areEqual(msInfo, other.msInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(streams, other.streams)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * msInfo.hashCode() + streams.hashCode() over the same two fields equals
        // compares.
        int result = msInfo.hashCode() * 31;
        return streams.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "UnifiedPlanPublishStreamEvent(msInfo=" + msInfo + ", streams=" + streams + ")";
    }

    // Generated serializer: field 0 is "ms_info", field 1 is "streams".
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                    "com.zoho.showtime.conference.model.response.UnifiedPlanPublishStreamEvent", INSTANCE, 2);
            // The false flag marks each element as required, which matches the constructor
            // demanding both bits.
            desc.addElement("ms_info", false);
            desc.addElement("streams", false);
            descriptor = desc;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer<Object>[] serializers = UnifiedPlanPublishStreamEvent.childSerializers;
            // Elements are read through the index loop below, whatever this call returns.
            input.decodeSequentially();
            Object streams = null;
            int reading = 1;
            String msInfo = null;
            int seenFields = 0;
            while (reading != 0) {
                // An index of -1 ends the loop, 0 and 1 fill their local and set its bit, and any
                // other index throws UnknownFieldException. Fields may arrive in any order, and a
                // repeated index overwrites the earlier value.
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        streams = input.decodeSerializableElement(desc, 1, serializers[1], streams);
                        seenFields |= 2;
                        continue;
                    }
                    msInfo = input.decodeStringElement(desc, 0);
                    seenFields |= 1;
                    continue;
                }
                reading = 0;
            }
            // endStructure runs before the constructor, so a missing field is reported only after
            // the whole structure has been consumed.
            input.endStructure(desc);
            return new UnifiedPlanPublishStreamEvent(seenFields, msInfo, (List) streams);
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            UnifiedPlanPublishStreamEvent value = (UnifiedPlanPublishStreamEvent) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            KSerializer<Object>[] serializers = UnifiedPlanPublishStreamEvent.childSerializers;
            // Both elements are written every time, and neither is left out as a default.
            output.encodeStringElement(desc, 0, value.msInfo);
            output.encodeSerializableElement(desc, 1, serializers[1], value.streams);
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = UnifiedPlanPublishStreamEvent.childSerializers;
            // Same order as the descriptor: a string serializer for element 0 and the list
            // serializer for element 1.
            return new KSerializer[]{StringSerializer.INSTANCE, serializers[1]};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so this array is empty.
            return new KSerializer[0];
        }
    }

    public static final class Companion {
        public final KSerializer<UnifiedPlanPublishStreamEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
