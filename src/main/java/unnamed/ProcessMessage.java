/*
 * Message made of an event type, a relay and optional event params, with a kotlinx.serialization
 * serializer written out by hand. Decoding records which fields arrived in a bit mask; the
 * constructor that takes the mask rejects a message lacking either required field and defaults
 * missing params to null. Encoding always writes the two required fields and writes the params
 * only when needed. Equality, hash and string form use all three fields.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

import java.lang.annotation.Annotation;

public final class ProcessMessage {
    /**
     * Only the third slot is set, to a polymorphic serializer over EventParams; the first two
     * fields use fixed serializers directly.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(EventParams.class), new Annotation[0])};
    public static final Companion Companion = new Companion();
    public final EventType eventType;
    public final EventParams eventParams;
    public final Relay relay;

    /**
     * In seen1, bit 1 marks eventType, bit 2 relay and bit 4 eventParams. Both low bits must be
     * set: a mask of 5 lacks relay and throws a missing-field exception.
     */
    public ProcessMessage(int seen1, EventType eventType2, Relay relay2, EventParams eventParams2) {
        if (3 != (seen1 & 3)) {
            ProcessMessageSerializer serializer = ProcessMessageSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, ProcessMessageSerializer.descriptor);
            throw null;
        } else {
            this.eventType = eventType2;
            this.relay = relay2;
            // Params that never arrived default to null.
            if ((seen1 & 4) == 0) {
                this.eventParams = null;
            } else {
                this.eventParams = eventParams2;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessMessage)) {
            return false;
        }
        ProcessMessage message = (ProcessMessage) other;
        if (!Intrinsics.areEqual(this.eventType, message.eventType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relay, message.relay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventParams, message.eventParams)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // relay is hashed directly, while null params contribute 0.
        int result = this.eventType.hashCode();
        result = result * 31 + this.relay.hashCode();
        result = result * 31 + (this.eventParams == null ? 0 : this.eventParams.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ProcessMessage(eventType=" + this.eventType + ", relay=" + this.relay + ", eventParams=" + this.eventParams + ')';
    }

    public static final class ProcessMessageSerializer implements GeneratedSerializer {
        public static final ProcessMessageSerializer INSTANCE = new ProcessMessageSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor lists three elements in constructor order; only the third is
            // optional.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.request.ProcessMessage", INSTANCE, 3);
            desc.addElement("eventType", false);
            desc.addElement("relay", false);
            desc.addElement("eventParams", true);
            descriptor = desc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = ProcessMessage.childSerializers;
            // The third serializer is wrapped as nullable, so an explicit null decodes and
            // encodes.
            return new KSerializer[]{EventType.Serializer.INSTANCE, Relay.Serializer.INSTANCE, BuiltinSerializersKt.getNullable(serializers[2])};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            KSerializer<Object>[] serializers = ProcessMessage.childSerializers;
            composite.decodeSequentially();
            boolean running = true;
            int seen = 0;
            Object eventType = null;
            Object relay = null;
            Object eventParams = null;
            // Indices are read until -1 ends the structure; each element sets its bit in seen, and
            // any other index throws UnknownFieldException.
            while (true) {
                if (!running) {
                    break;
                }
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case 0:
                        // The value decoded so far is passed in, so a repeated element is decoded
                        // again and replaces it.
                        eventType = composite.decodeSerializableElement(desc, 0, EventType.Serializer.INSTANCE, eventType);
                        seen |= 1;
                        break;
                    case 1:
                        relay = composite.decodeSerializableElement(desc, 1, Relay.Serializer.INSTANCE, relay);
                        seen |= 2;
                        continue;
                    case 2:
                        eventParams = composite.decodeNullableSerializableElement(desc, 2, serializers[2], eventParams);
                        seen |= 4;
                        continue;
                    case -1:
                        running = false;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            // The mask goes to the constructor, which enforces the required fields.
            return new ProcessMessage(seen, (EventType) eventType, (Relay) relay, (EventParams) eventParams);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            ProcessMessage message = (ProcessMessage) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(message, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            KSerializer<Object>[] serializers = ProcessMessage.childSerializers;
            composite.encodeSerializableElement(desc, 0, EventType.Serializer.INSTANCE, message.eventType);
            composite.encodeSerializableElement(desc, 1, Relay.Serializer.INSTANCE, message.relay);
            // Null params are left out unless the format asks for default values to be encoded.
            if (composite.shouldEncodeElementDefault(desc, 2) || message.eventParams != null) {
                composite.encodeNullableSerializableElement(desc, 2, serializers[2], message.eventParams);
            }
            composite.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        /**
         * Returns the single serializer instance used for this type.
         */
        public final KSerializer<ProcessMessage> serializer() {
            return ProcessMessageSerializer.INSTANCE;
        }
    }
}
