/*
 * Holds the seven values of an audio property change event and converts them to and from
 * kotlinx.serialization structures under the serial name
 * UnifiedPlanAudioPropertyChangeEventParams. Serializer.descriptor fixes the element order, and
 * childSerializers, deserialize and serialize all follow that same index order, so changing one
 * element means changing all four together. Decoding records which values it saw in a bitmask and
 * hands it to the bitmask constructor, which rejects input lacking any field except feedMId. Code
 * that builds instances directly uses the seven-argument constructor, and equals, hashCode and
 * toString cover every field.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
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

public final class AudioPropertyParams implements EventParams {
    public static final Companion Companion = new Companion();
    public final boolean isPublisher;

    /**
     * May be null; it is the only optional element (index 3, serial name feedMId) and becomes null
     * when absent from decoded input.
     */
    public final String feedMid;
    public final String mid;
    public final String userMediaServer;
    public final boolean value;
    public final int randomNumber;
    public final long feedId;

    public static final class Companion {
        public final KSerializer<AudioPropertyParams> serializer() {
            return AudioPropertyParams.Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final AudioPropertyParams.Serializer INSTANCE = new AudioPropertyParams.Serializer();
        /**
         * Element indices 0 to 6 follow the addElement calls below, and the second argument marks
         * only feedMId as optional. The serial names here, such as feedMId rather than feedMid,
         * are what appear in encoded data.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "UnifiedPlanAudioPropertyChangeEventParams", INSTANCE, 7);
            serialDescriptor.addElement("value", false);
            serialDescriptor.addElement("feedId", false);
            serialDescriptor.addElement("mid", false);
            serialDescriptor.addElement("feedMId", true);
            serialDescriptor.addElement("isPublisher", false);
            serialDescriptor.addElement("randomNumber", false);
            serialDescriptor.addElement("userMediaServer", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Entries line up with descriptor indices: index 3 uses the nullable String
            // serializer, matching the optional feedMId element, while mid and userMediaServer use
            // the non-null one.
            return new KSerializer[]{BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE,
                    IntSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return new KSerializer[0];
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor plugin2 = getDescriptor();
            // The loop below reads elements in whatever order the decoder reports them, and any
            // element not seen keeps its default of false, 0 or null.
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(plugin2);
            compositeDecoderBeginStructure.decodeSequentially();
            Object obj = null;
            boolean z = false;
            boolean z2 = false;
            int i2 = 0;
            int i3 = 0;
            long j = 0;
            String str = null;
            String str2 = null;
            boolean flag = true;
            while (flag) {
                // decodeElementIndex returns the descriptor index of the next element, or -1 when
                // the structure ends; any other index throws UnknownFieldException.
                int index = compositeDecoderBeginStructure.decodeElementIndex(plugin2);
                switch (index) {
                    case -1:
                        flag = false;
                        break;
                    case 0:
                        z = compositeDecoderBeginStructure.decodeBooleanElement(plugin2, 0);
                        // Each case sets bit 1 << index in i3, so i3 ends up recording which of
                        // the seven elements were present; the bitmask constructor checks it.
                        i3 |= 1;
                        break;
                    case 1:
                        j = compositeDecoderBeginStructure.decodeLongElement(plugin2, 1);
                        i3 |= 2;
                        break;
                    case 2:
                        str = compositeDecoderBeginStructure.decodeStringElement(plugin2, 2);
                        i3 |= 4;
                        break;
                    case 3:
                        // The current obj is passed as the previous value. An explicit null in the
                        // input leaves feedMid null but still sets bit 8.
                        obj = compositeDecoderBeginStructure.decodeNullableSerializableElement(plugin2, 3, StringSerializer.INSTANCE, obj);
                        i3 |= 8;
                        break;
                    case 4:
                        z2 = compositeDecoderBeginStructure.decodeBooleanElement(plugin2, 4);
                        i3 |= 16;
                        break;
                    case 5:
                        i2 = compositeDecoderBeginStructure.decodeIntElement(plugin2, 5);
                        i3 |= 32;
                        break;
                    case 6:
                        str2 = compositeDecoderBeginStructure.decodeStringElement(plugin2, 6);
                        i3 |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoderBeginStructure.endStructure(plugin2);
            // endStructure runs before construction, so a missing required field is reported only
            // after the whole structure has been read.
            return new AudioPropertyParams(i3, z, j, str, (String) obj, z2, i2, str2);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            AudioPropertyParams value = (AudioPropertyParams) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor plugin2 = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(plugin2);
            // Elements are written in descriptor index order 0 to 6, matching childSerializers.
            compositeEncoderBeginStructure.encodeBooleanElement(plugin2, 0, value.value);
            compositeEncoderBeginStructure.encodeLongElement(plugin2, 1, value.feedId);
            compositeEncoderBeginStructure.encodeStringElement(plugin2, 2, value.mid);
            // feedMid is written when it is non-null, or when the encoder asks for default values
            // to be written. Otherwise a null feedMid is omitted, which decoding accepts because
            // the element is optional.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(plugin2, 3)
                    || value.feedMid != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(plugin2, 3,
                        StringSerializer.INSTANCE, value.feedMid);
            }
            compositeEncoderBeginStructure.encodeBooleanElement(plugin2, 4,
                    value.isPublisher);
            compositeEncoderBeginStructure.encodeIntElement(plugin2, 5,
                    value.randomNumber);
            compositeEncoderBeginStructure.encodeStringElement(plugin2, 6,
                    value.userMediaServer);
            compositeEncoderBeginStructure.endStructure(plugin2);
        }
    }

    // Used by the serializer; each bit of seen marks a decoded field, and every field but feedMId is required.
    public AudioPropertyParams(
            int seen,
            boolean z,
            long j,
            String mId,
            String feedMid,
            boolean z3,
            int i,
            String userMediaServer) {
        // 0x77 is 119, the sum of bits 1, 2, 4, 16, 32 and 64 for indices 0, 1, 2, 4, 5 and 6,
        // leaving out bit 8 (feedMId). Input lacking randomNumber gives seen = 0x57, and 0x57 &
        // 0x77 is 0x57, not 119, so throwMissingFieldException reports the gap. Input lacking only
        // feedMId gives 0x77 and passes.
        if (119 != (seen & 0x77)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 119, Serializer.descriptor);
            throw null;
        }
        this.value = z;
        this.feedId = j;
        this.mid = mId;
        // When bit 8 is clear, the passed feedMid is ignored and the field is null.
        if ((seen & 8) == 0) {
            this.feedMid = null;
        } else {
            this.feedMid = feedMid;
        }
        this.isPublisher = z3;
        this.randomNumber = i;
        this.userMediaServer = userMediaServer;
    }

    public AudioPropertyParams(
            boolean z,
            long j,
            String mId,
            String feedMid,
            boolean z3,
            int i,
            String userMediaServer) {
        super();
        // Only mId and userMediaServer are null-checked; feedMid may be null, which equals,
        // hashCode and serialize all handle.
        Intrinsics.checkNotNullParameter(mId, "mId");
        Intrinsics.checkNotNullParameter(userMediaServer, "userMediaServer");
        this.value = z;
        this.feedId = j;
        this.mid = mId;
        this.feedMid = feedMid;
        this.isPublisher = z3;
        this.randomNumber = i;
        this.userMediaServer = userMediaServer;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any argument that is not an AudioPropertyParams, including null, becomes null here, and
        // equals returns false.
        AudioPropertyParams that = (AudioPropertyParams) (obj instanceof AudioPropertyParams ? obj : null);
        if (that == null) {
            return false;
        }
        if (this.value != that.value) {
            return false;
        }
        if (this.feedId != that.feedId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mid, that.mid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedMid, that.feedMid)) {
            return false;
        }
        if (this.isPublisher != that.isPublisher) {
            return false;
        }
        if (this.randomNumber != that.randomNumber) {
            return false;
        }
        return Intrinsics.areEqual(this.userMediaServer, that.userMediaServer);
    }

    public int hashCode() {
        // The hash uses the usual multiply-by-31 fold over the fields in descriptor order. feedId
        // folds its high and low 32 bits together with XOR, and each boolean counts as 1 or 0.
        int result = (((this.value ? 1 : 0) * 31 + (int) (this.feedId ^ (this.feedId >>> 32))) * 31
                + this.mid.hashCode()) * 31;
        // A null feedMid contributes 0.
        result = (result + (this.feedMid == null ? 0 : this.feedMid.hashCode())) * 31;
        result = ((result + (this.isPublisher ? 1 : 0)) * 31 + this.randomNumber) * 31;
        return this.userMediaServer.hashCode() + result;
    }

    public String toString() {
        boolean z = this.value;
        long j = this.feedId;
        String str = this.mid;
        String str2 = this.feedMid;
        boolean z2 = this.isPublisher;
        int i = this.randomNumber;
        String str3 = this.userMediaServer;
        StringBuilder sb = new StringBuilder();
        // Labels use the serial name and the serial spellings mId and feedMId rather than the Java
        // field names, and a null feedMid prints as null.
        sb.append("UnifiedPlanAudioPropertyChangeEventParams(value=");
        sb.append(z);
        sb.append(", feedId=");
        sb.append(j);
        sb.append(", mId=").append(str).append(", feedMId=").append(str2);
        sb.append(", isPublisher=");
        sb.append(z2);
        sb.append(", randomNumber=");
        sb.append(i);
        sb.append(", userMediaServer=");
        sb.append(str3);
        sb.append(")");
        return sb.toString();
    }
}
