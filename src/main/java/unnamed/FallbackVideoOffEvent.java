/*
 * Holds an event with two strings and its kotlinx.serialization serializer. Encoding writes id as
 * element 0 and reason as element 1. Decoding collects those elements into a bit mask and passes
 * the mask with the values to the constructor, which throws a missing-field exception unless both
 * bits are set. Companion and the static serializer() both return the single Serializer instance.
 * Its descriptor is built once in the static block.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class FallbackVideoOffEvent {
    public static final Companion Companion = new Companion();

    /** The serializer of the event, as Kotlin callers name it ({@code FallbackVideoOffEvent.serializer()}). */
    public static KSerializer<FallbackVideoOffEvent> serializer() {
        return Companion.serializer();
    }

    /**
     * Read and written under the serial name mid, not id.
     */
    public final String id;
    public final String reason;

    /**
     * Bit 0 marks id and bit 1 marks reason. For example, mask 1 means reason never arrived: 1 & 3
     * is not 3, so this throws. Bits above the lowest two are ignored by the & 3.
     */
    public FallbackVideoOffEvent(int i, String str, String str2) {
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, Serializer.descriptor);
            throw null;
        }
        this.id = str;
        this.reason = str2;
    }

    @Override
    public final String toString() {
        return "UnifiedPlanFallbackVideoOffEvent(mId=" + this.id + ", reason=" + this.reason + ')';
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times id's hash plus reason's hash. Throws NullPointerException if either
        // field is null.
        return this.reason.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FallbackVideoOffEvent)) {
            return false;
        }
        FallbackVideoOffEvent fallbackVideoOffEvent = (FallbackVideoOffEvent) obj;
        // areEqual accepts nulls on either side, so equals itself never throws on a null field.
        if (!Intrinsics.areEqual(this.id, fallbackVideoOffEvent.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.reason, fallbackVideoOffEvent.reason);
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The element count of 2 must match the two addElement calls. Each false flag marks
            // its element as required, which the mask check in the constructor enforces.
            PluginGeneratedSerialDescriptor mm4Var = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.UnifiedPlanFallbackVideoOffEvent", INSTANCE, 2);
            mm4Var.addElement("mid", false);
            mm4Var.addElement("reason", false);
            descriptor = mm4Var;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // FallbackVideoOffEvent has no type parameters.
            return new KSerializer[0];
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            FallbackVideoOffEvent fallbackVideoOffEvent = (FallbackVideoOffEvent) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(fallbackVideoOffEvent, "value");
            PluginGeneratedSerialDescriptor mm4Var = descriptor;
            CompositeEncoder composite = encoder.beginStructure(mm4Var);
            composite.encodeStringElement(mm4Var, 0, fallbackVideoOffEvent.id);
            composite.encodeStringElement(mm4Var, 1, fallbackVideoOffEvent.reason);
            composite.endStructure(mm4Var);
        }

        /**
         * Reads elements in any order until index -1, and each one sets its bit in i so the
         * constructor can check that both arrived. A repeated element overwrites the earlier
         * value, and any other index throws UnknownFieldException.
         */
        @Override
        public final FallbackVideoOffEvent deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor mm4Var = descriptor;
            CompositeDecoder composite = decoder.beginStructure(mm4Var);
            // Its result is not used, so decoding always goes through the index loop below.
            composite.decodeSequentially();
            String str = null;
            boolean z = true;
            String str2 = null;
            int i = 0;
            while (z) {
                int t = composite.decodeElementIndex(mm4Var);
                if (t == -1) {
                    z = false;
                } else if (t != 0) {
                    if (t == 1) {
                        str = composite.decodeStringElement(mm4Var, 1);
                        i |= 1 << t;
                    } else {
                        throw new UnknownFieldException(t);
                    }
                } else {
                    str2 = composite.decodeStringElement(mm4Var, 0);
                    i |= 1 << t;
                }
            }
            composite.endStructure(mm4Var);
            // str2 holds element 0 (mid) and str holds element 1, so the arguments arrive in the
            // constructor's id, reason order.
            return new FallbackVideoOffEvent(i, str2, str);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One string serializer per element, in index order.
            StringSerializer t66Var = StringSerializer.INSTANCE;
            return new KSerializer[]{t66Var, t66Var};
        }
    }

    public static final class Companion {
        public final KSerializer<FallbackVideoOffEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
