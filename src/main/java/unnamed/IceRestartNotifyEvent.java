/*
 * An event value holding a feed id and a connection flag, with a kotlinx.serialization serializer
 * written out by hand in the generated style. The descriptor lists feedId as element 0 and
 * isConnected as element 1, and serialize, deserialize and childSerializers all rely on that same
 * order. Deserialization records which elements it saw in a bitmask and hands it to the
 * constructor, which rejects the event unless both were present.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class IceRestartNotifyEvent {
    public static final Companion Companion = new Companion();
    public final String feedId;
    public final boolean isConnected;

    public static final class Companion {
        /**
         * Returns the shared serializer singleton rather than a new one.
         */
        public final KSerializer<IceRestartNotifyEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The serial name string and the element count of 2 fix the shape; neither element is
            // marked optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.IceRestartNotifyEvent", INSTANCE, 2);
            serialDescriptor.addElement("feedId", false);
            serialDescriptor.addElement("isConnected", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            composite.decodeSequentially();
            String feedId = null;
            boolean isConnected = false;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                // decodeElementIndex returns -1 (DECODE_DONE) once the structure is exhausted,
                // which ends the loop.
                int index = composite.decodeElementIndex(desc);
                if (index != -1) {
                    if (index == 0) {
                        feedId = composite.decodeStringElement(desc, 0);
                        // Each decoded element sets its bit; a repeated element overwrites the
                        // earlier value and leaves the bit set.
                        seen |= 1;
                    } else if (index != 1) {
                        // Any index other than 0 or 1 is an unknown field and aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                    else {
                        isConnected = composite.decodeBooleanElement(desc, 1);
                        seen |= 2;
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(desc);
            // The constructor, not this method, checks that both bits are set.
            return new IceRestartNotifyEvent(seen, feedId, isConnected);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Order must match the element indices: string for feedId, boolean for isConnected.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            IceRestartNotifyEvent value = (IceRestartNotifyEvent) obj;
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            // Both elements are always written, in index order.
            composite.encodeStringElement(desc, 0, value.feedId);
            composite.encodeBooleanElement(desc, 1, value.isConnected);
            composite.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Empty because the event has no type parameters.
            return new KSerializer[0];
        }
    }

    public IceRestartNotifyEvent(int seen, String feedId, boolean isConnected) {
        // Both fields are required: bit 0 for feedId, bit 1 for isConnected.
        if (3 != (seen & 3)) {
            Serializer serializer = Serializer.INSTANCE;
            // This call always throws, so the line after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.descriptor);
            throw null;
        }
        this.feedId = feedId;
        this.isConnected = isConnected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IceRestartNotifyEvent)) {
            return false;
        }
        IceRestartNotifyEvent iceRestartNotifyEvent = (IceRestartNotifyEvent) obj;
        return Intrinsics.areEqual(this.feedId, iceRestartNotifyEvent.feedId) && this.isConnected == iceRestartNotifyEvent.isConnected;
    }

    @Override
    public final int hashCode() {
        // feedId must be non-null here; the result is feedId's hash times 31, plus 1 when
        // connected or 0 otherwise.
        int iHashCode = this.feedId.hashCode() * 31;
        int i = this.isConnected ? 1 : 0;
        return iHashCode + i;
    }

    @Override
    public final String toString() {
        return "IceRestartNotifyEvent(feedId=" + this.feedId + ", isConnected=" + this.isConnected + ")";
    }
}
