/*
 * Holds an ICE server entry of urls, username and password, with a kotlinx.serialization
 * serializer for it. deserialize reads the elements in whatever order the decoder gives them, sets
 * one mask bit per element seen, and hands the mask to the constructor. The constructor throws if
 * urls is absent and nulls each optional field whose bit is clear. serialize always writes urls,
 * and writes each optional field when it is non-null or the encoder asks for defaults.
 * Companion.serializer returns the singleton serializer.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class IceServerCredential {

    /**
     * Entry point for obtaining the serializer from outside the class.
     */
    public static final Companion Companion = new Companion();

    /**
     * hashCode calls urls.hashCode() directly, so this field has to be non-null.
     */
    public final String urls;

    public final String username;

    public final String password;

    /**
     * Mask bits are 0 for urls, 1 for username and 2 for password. For example, seen 5 keeps urls
     * and password and sets username to null even when a value is passed.
     */
    public IceServerCredential(int seen, String urls, String username, String password) {
        // Bit 0 of the mask marks the required "urls" element
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, IceServerCredentialSerializer.descriptor);
            // This makes the branch end in a throw even if the call above returns; throwing null
            // raises a NullPointerException.
            throw null;
        }
        this.urls = urls;
        if ((seen & 2) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
        if ((seen & 4) == 0) {
            this.password = null;
        } else {
            this.password = password;
        }
    }

    @Override
    public final String toString() {
        String urls = this.urls;
        String username = this.username;
        String password = this.password;
        // Prints all three fields, with a null field shown as "null".
        return "IceServerCredential(urls=" + urls + ", username=" + username + ", password=" + password + ")";
    }

    @Override
    public final boolean equals(Object o) {
        // Fields are compared with Intrinsics.areEqual, which treats two nulls as equal.
        if (this == o) {
            return true;
        }
        if (!(o instanceof IceServerCredential)) {
            return false;
        }
        IceServerCredential other = (IceServerCredential) o;
        if (!Intrinsics.areEqual(urls, other.urls)) {
            return false;
        }
        if (!Intrinsics.areEqual(username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, other.password)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash by multiplying by 31 per field, with null adding 0. For example, urls
        // hashing to h with both optional fields null gives h * 961.
        int result = urls.hashCode() * 31;
        String username = this.username;
        result = (result + (username == null ? 0 : username.hashCode())) * 31;
        String password = this.password;
        return result + (password != null ? password.hashCode() : 0);
    }

    public static final class IceServerCredentialSerializer implements GeneratedSerializer<IceServerCredential> {
        public static final IceServerCredentialSerializer INSTANCE = new IceServerCredentialSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;
        static {
            // Element indices 0, 1 and 2 here must match the deserialize switch cases, the mask
            // bits and childSerializers; false marks urls as required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.IceServerCredential", INSTANCE, 3);
            serialDescriptor.addElement("urls", false);
            serialDescriptor.addElement("username", true);
            serialDescriptor.addElement("password", true);
            descriptor = serialDescriptor;
        }
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        @Override
        public final IceServerCredential deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            final CompositeDecoder composite = decoder.beginStructure(descriptor2);
            // The return value is ignored, so decoding always goes through the decodeElementIndex
            // loop.
            composite.decodeSequentially();
            String urls = null;
            boolean decoding = true;
            Object username = null;
            Object password = null;
            int mask = 0;
            while (decoding) {
                // -1 means no elements remain; any index above 2 throws UnknownFieldException.
                final int index = composite.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1: {
                        decoding = false;
                    }
                    continue;
                    case 0: {
                        urls = composite.decodeStringElement(descriptor2, 0);
                        mask |= 1;
                    }
                    continue;
                    case 1: {
                        // The current value is passed back in, and the variable is overwritten
                        // each time this element appears.
                        username = composite.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, (String) username);
                        mask |= 2;
                    }
                    continue;
                    case 2: {
                        password = composite.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, (String) password);
                        mask |= 4;
                    }
                    continue;
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor2);
            // If urls never arrived, bit 0 is clear and the constructor throws the missing-field
            // error.
            return new IceServerCredential(mask, urls, (String) username, (String) password);
        }
        @Override
        public final void serialize(final Encoder encoder, final IceServerCredential value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            final CompositeEncoder composite = encoder.beginStructure(descriptor2);
            // urls is written unconditionally as element 0.
            composite.encodeStringElement(descriptor2, 0, value.urls);
            // Optional elements are written when set or when the encoder asks for them
            if (composite.shouldEncodeElementDefault(descriptor2, 1) || value.username != null) {
                composite.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.username);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 2) || value.password != null) {
                composite.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.password);
            }
            composite.endStructure(descriptor2);
        }
        @Override
        public final KSerializer<?>[] childSerializers() {
            final StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order matches the element indices: a plain String for urls, and nullable Strings for
            // username and password.
            return (KSerializer<?>[]) new KSerializer[] { stringSerializer, (KSerializer<?>) BuiltinSerializersKt.getNullable(stringSerializer), (KSerializer<?>) BuiltinSerializersKt.getNullable(stringSerializer) };
        }
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return new KSerializer[0];
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer instance each time.
         */
        public final KSerializer<IceServerCredential> serializer() {
            return IceServerCredential.IceServerCredentialSerializer.INSTANCE;
        }
    }
}
