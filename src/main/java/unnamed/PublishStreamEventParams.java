/*
 * Immutable parameters for a publish-stream event, with value equality, a hash, a readable
 * toString and a kotlinx.serialization serializer. Deserialization records in a bit mask which of
 * the nine elements were present and passes it to the mask constructor, which rejects input
 * lacking any of bits 0 to 7 and sets isPublisher to null when element 8 was absent. Serialization
 * writes the eight required elements in order and writes isPublisher only when it is non-null or
 * the encoder asks for defaults. The companion hands callers the shared serializer.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
public final class PublishStreamEventParams implements EventParams {
    /**
     * Static entry point to the serializer through serializer().
     */
    public static final Companion Companion = new Companion();
    public final String jsepOffer;
    public final boolean audio;
    public final boolean video;
    public final boolean isScreenShare;
    public final long publishedTime;
    public final boolean renegotiation;
    public final int randomNumber;
    public final int source;
    /**
     * Nullable: null means the optional element was absent or was given as null.
     */
    public final Boolean isPublisher;

    /**
     * Constructor used by deserialize: bit i of n marks element i as present in the input.
     */
    public PublishStreamEventParams(int n, final String s, final boolean audio, final boolean video, final boolean isScreenShare, final long publishedTime, final boolean renegotiation, final int randomNumber, final int source, final Boolean isPublisher) {
        // the first eight fields are required
        if (0xFF != (n & 0xFF)) {
            final PublishStreamEventParamsSerializer serializer = PublishStreamEventParamsSerializer.INSTANCE;
            // 255 is the mask of required elements; the call reports those missing from n, using
            // the descriptor's element names.
            PluginExceptionsKt.throwMissingFieldException(n, 255, PublishStreamEventParamsSerializer.descriptor);
            throw null;
        }
        this.jsepOffer = s;
        this.audio = audio;
        this.video = video;
        this.isScreenShare = isScreenShare;
        this.publishedTime = publishedTime;
        this.renegotiation = renegotiation;
        this.randomNumber = randomNumber;
        this.source = source;
        // Element 8 is optional: with n = 0x0FF it was absent and becomes null, while n = 0x1FF
        // keeps the decoded value.
        if ((n & 0x100) == 0x0) {
            this.isPublisher = null;
        }
        else {
            this.isPublisher = isPublisher;
        }
    }

    @Override
    public final String toString() {
        // Appends every field in declaration order as name=value pairs; for example, it ends in
        // isPublisher=null when that element was absent.
        final String jsepOffer = this.jsepOffer;
        final boolean audio = this.audio;
        final boolean video = this.video;
        final boolean isScreenShare = this.isScreenShare;
        final long publishedTime = this.publishedTime;
        final boolean renegotiation = this.renegotiation;
        final int randomNumber = this.randomNumber;
        final int source = this.source;
        final Boolean isPublisher = this.isPublisher;
        final StringBuilder sb = new StringBuilder();
        sb.append("PublishStreamEventParams(jsepOffer=");
        sb.append(jsepOffer);
        sb.append(", audio=");
        sb.append(audio);
        sb.append(", video=");
        sb.append(video).append(", isScreenShare=").append(isScreenShare).append(", publishedTime=");
        sb.append(publishedTime);
        sb.append(", renegotiation=");
        sb.append(renegotiation);
        sb.append(", randomNumber=");
        sb.append(randomNumber);
        sb.append(", source=");
        sb.append(source);
        sb.append(", isPublisher=");
        sb.append(isPublisher);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Direct constructor for building events in code; renegotiation is always false here, and
     * isPublisher is taken as given, null included.
     */
    public PublishStreamEventParams(final String jsepOffer, final boolean audio, final boolean video, final boolean isScreenShare, final long publishedTime, final int randomNumber, final int source, final Boolean isPublisher) {
        this.jsepOffer = jsepOffer;
        this.audio = audio;
        this.video = video;
        this.isScreenShare = isScreenShare;
        this.publishedTime = publishedTime;
        this.renegotiation = false;
        this.randomNumber = randomNumber;
        this.source = source;
        this.isPublisher = isPublisher;
    }

    @Override
    public final boolean equals(final Object o) {
        // Compares all nine fields; Intrinsics.areEqual gives a null-safe comparison for the two
        // reference fields.
        if (this == o) {
            return true;
        }
        if (!(o instanceof PublishStreamEventParams)) {
            return false;
        }
        final PublishStreamEventParams other = (PublishStreamEventParams) o;
        if (!Intrinsics.areEqual(this.jsepOffer, other.jsepOffer)) {
            return false;
        }
        if (this.audio != other.audio) {
            return false;
        }
        if (this.video != other.video) {
            return false;
        }
        if (this.isScreenShare != other.isScreenShare) {
            return false;
        }
        if (this.publishedTime != other.publishedTime) {
            return false;
        }
        if (this.renegotiation != other.renegotiation) {
            return false;
        }
        if (this.randomNumber != other.randomNumber) {
            return false;
        }
        if (this.source != other.source) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPublisher, other.isPublisher)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over the fields in declaration order, with each boolean
        // counted as 1 or 0.
        int result = this.jsepOffer.hashCode() * 31;
        final int audio = this.audio ? 1 : 0;
        result = (result + audio) * 31;
        final int video = this.video ? 1 : 0;
        result = (result + video) * 31;
        final int isScreenShare = this.isScreenShare ? 1 : 0;
        result = (result + isScreenShare) * 31;
        final long publishedTime = this.publishedTime;
        final int renegotiation = this.renegotiation ? 1 : 0;
        // The long is folded to an int by XOR of its high and low halves: publishedTime
        // 0x100000002 gives 0x100000003, which casts to 3.
        result = ((((result + (int) (publishedTime ^ publishedTime >>> 32)) * 31 + renegotiation) * 31 + this.randomNumber) * 31 + this.source) * 31;
        final Boolean isPublisher = this.isPublisher;
        // A null isPublisher adds 0, matching equals, which treats two nulls as equal.
        return result + (isPublisher == null ? 0 : isPublisher.hashCode());
    }

    /**
     * kotlinx.serialization serializer with one shared INSTANCE; its descriptor is built once in
     * the static block.
     */
    public static final class PublishStreamEventParamsSerializer implements GeneratedSerializer {
        public static final PublishStreamEventParamsSerializer INSTANCE = new PublishStreamEventParamsSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Nine elements. The names here are the wire keys, so jsep_offer and published_time
            // differ from the field names, and only isPublisher is marked optional.
            final PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("PublishStreamEventParams", INSTANCE, 9);
            classDescriptor.addElement("jsep_offer", false);
            classDescriptor.addElement("audio", false);
            classDescriptor.addElement("video", false);
            classDescriptor.addElement("isScreenShare", false);
            classDescriptor.addElement("published_time", false);
            classDescriptor.addElement("renegotiation", false);
            classDescriptor.addElement("randomNumber", false);
            classDescriptor.addElement("source", false);
            classDescriptor.addElement("isPublisher", true);
            descriptor = classDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            final BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // The order must match element indices 0 to 8; isPublisher uses the nullable Boolean
            // serializer.
            return new KSerializer[] { StringSerializer.INSTANCE, booleanSerializer, booleanSerializer, booleanSerializer, LongSerializer.INSTANCE, booleanSerializer, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(booleanSerializer) };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(final Decoder decoder) {
            // A null decoder fails here, before any structure is opened.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final PluginGeneratedSerialDescriptor descriptor = PublishStreamEventParamsSerializer.descriptor;
            // All elements are read inside one structure, opened and closed with the same
            // descriptor.
            final CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
            structDecoder.decodeSequentially();
            int reading = 1;
            Object isPublisher = null;
            String jsepOffer = null;
            boolean audio = false;
            boolean video = false;
            boolean isScreenShare = false;
            boolean renegotiation = false;
            int randomNumber = 0;
            int source = 0;
            long publishedTime = 0L;
            // Bit i is set when element i is decoded; for example, input with every element except
            // source yields 0x17F.
            int mask = 0;
            while (reading != 0) {
                final int index = structDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE: all elements have been read, so the loop
                    // ends.
                    case -1: {
                        reading = 0;
                        continue;
                    }
                    case 0: {
                        jsepOffer = structDecoder.decodeStringElement(descriptor, 0);
                        mask |= 0x1;
                        continue;
                    }
                    case 1: {
                        audio = structDecoder.decodeBooleanElement(descriptor, 1);
                        mask |= 0x2;
                        continue;
                    }
                    case 2: {
                        video = structDecoder.decodeBooleanElement(descriptor, 2);
                        mask |= 0x4;
                        continue;
                    }
                    case 3: {
                        isScreenShare = structDecoder.decodeBooleanElement(descriptor, 3);
                        mask |= 0x8;
                        continue;
                    }
                    case 4: {
                        publishedTime = structDecoder.decodeLongElement(descriptor, 4);
                        mask |= 0x10;
                        continue;
                    }
                    case 5: {
                        renegotiation = structDecoder.decodeBooleanElement(descriptor, 5);
                        mask |= 0x20;
                        continue;
                    }
                    case 6: {
                        randomNumber = structDecoder.decodeIntElement(descriptor, 6);
                        mask |= 0x40;
                        continue;
                    }
                    case 7: {
                        source = structDecoder.decodeIntElement(descriptor, 7);
                        mask |= 0x80;
                        continue;
                    }
                    case 8: {
                        isPublisher = structDecoder.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, isPublisher);
                        mask |= 0x100;
                        continue;
                    }
                    default: {
                        // Any index outside 0 to 8 is rejected instead of skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure runs only after the loop, once DECODE_DONE has been seen.
            structDecoder.endStructure(descriptor);
            // The mask constructor throws if any of bits 0 to 7 is missing, so the mask 0x17F from
            // the example above fails on source.
            return new PublishStreamEventParams(mask, jsepOffer, audio, video, isScreenShare, publishedTime, renegotiation, randomNumber, source, (Boolean)isPublisher);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the array is empty.
            return new KSerializer[0];
        }

        @Override
        public final void serialize(final Encoder encoder, final Object o) {
            final PublishStreamEventParams publishStreamEventParams = (PublishStreamEventParams) o;
            // Both arguments are checked for null before anything is written.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(publishStreamEventParams, "value");
            final PluginGeneratedSerialDescriptor descriptor = PublishStreamEventParamsSerializer.descriptor;
            final CompositeEncoder structEncoder = encoder.beginStructure(descriptor);
            // Elements 0 to 7 are always written, in index order.
            structEncoder.encodeStringElement(descriptor, 0, publishStreamEventParams.jsepOffer);
            structEncoder.encodeBooleanElement(descriptor, 1, publishStreamEventParams.audio);
            structEncoder.encodeBooleanElement(descriptor, 2, publishStreamEventParams.video);
            structEncoder.encodeBooleanElement(descriptor, 3, publishStreamEventParams.isScreenShare);
            structEncoder.encodeLongElement(descriptor, 4, publishStreamEventParams.publishedTime);
            structEncoder.encodeBooleanElement(descriptor, 5, publishStreamEventParams.renegotiation);
            structEncoder.encodeIntElement(descriptor, 6, publishStreamEventParams.randomNumber);
            structEncoder.encodeIntElement(descriptor, 7, publishStreamEventParams.source);
            // isPublisher is left out when null unless the encoder is set to encode defaults; on
            // decoding, bit 0x100 then stays clear and the constructor sets null, so the value
            // round-trips.
            if (structEncoder.shouldEncodeElementDefault(descriptor, 8) || publishStreamEventParams.isPublisher != null) {
                structEncoder.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, publishStreamEventParams.isPublisher);
            }
            structEncoder.endStructure(descriptor);
        }
    }

    public static final class Companion
    {
        /**
         * Returns the shared serializer instance rather than creating one per call.
         */
        public final KSerializer<PublishStreamEventParams> serializer() {
            return PublishStreamEventParams.PublishStreamEventParamsSerializer.INSTANCE;
        }
    }
}
