/*
 * Immutable event carrying one jsep string, with a kotlinx.serialization serializer that reads and
 * writes it as a one-element structure. The constructor takes a bit mask of which fields were
 * decoded and rejects input that lacks jsep. The nested serializer builds that mask while
 * decoding, and the Companion exposes the serializer.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class IceRestartEvent {
    /**
     * Entry point for serializer lookups, returning the single IceRestartEventSerializer.
     */
    public static final Companion Companion = new Companion();
    public final String jsep;

    /**
     * Bit 0 of seen0 marks jsep as present. seen0 = 1 passes, while seen0 = 0 gives 0 & 1 = 0, and
     * throwMissingFieldException then reports the missing field against the descriptor.
     */
    public IceRestartEvent(int seen0, String str) {
        if (1 != (seen0 & 1)) {
            IceRestartEventSerializer serializer = IceRestartEventSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, IceRestartEventSerializer.DESCRIPTOR);
            throw null;
        }
        this.jsep = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IceRestartEvent)) {
            return false;
        }
        IceRestartEvent iceRestartEvent = (IceRestartEvent) other;
        // areEqual compares by equals and also accepts two nulls.
        if (!Intrinsics.areEqual(this.jsep, iceRestartEvent.jsep)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.jsep.hashCode();
    }

    @Override
    public final String toString() {
        return LogTags.concat("IceRestartEvent(jsep=", this.jsep, ")");
    }

    public static final class Companion {
        public final KSerializer<IceRestartEvent> serializer() {
            return IceRestartEventSerializer.INSTANCE;
        }
    }

    public static final class IceRestartEventSerializer implements GeneratedSerializer {
        public static final IceRestartEventSerializer INSTANCE = new IceRestartEventSerializer();
        /**
         * Built in the static block after INSTANCE, which it references as its generated
         * serializer.
         */
        public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.IceRestartEvent", INSTANCE, 1);
            // false marks jsep as not optional, so input without it fails when the constructor
            // checks the mask.
            pluginGeneratedSerialDescriptor.addElement("jsep", false);
            DESCRIPTOR = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One entry per element, in index order: index 0, jsep, is a String.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = DESCRIPTOR;
            CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
            structureDecoder.decodeSequentially();
            int reading = 1;
            String jsepValue = null;
            int seenMask = 0;
            // Reads element indices until decodeElementIndex returns -1. Index 0 stores jsep and
            // sets bit 0, a repeated jsep keeps the last value, and any other index throws
            // UnknownFieldException.
            while (reading != 0) {
                int index = structureDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = 0;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    jsepValue = structureDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            }
            structureDecoder.endStructure(serialDescriptor);
            // A mask that is still 0 here means jsep never appeared, and the constructor throws.
            return new IceRestartEvent(seenMask, jsepValue);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            IceRestartEvent value = (IceRestartEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = DESCRIPTOR;
            CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
            // Writes jsep as element 0 between beginStructure and endStructure, mirroring the read
            // order.
            structureEncoder.encodeStringElement(serialDescriptor, 0, value.jsep);
            structureEncoder.endStructure(serialDescriptor);
        }

        @Override
public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return new KSerializer[0];
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }
    }
}
