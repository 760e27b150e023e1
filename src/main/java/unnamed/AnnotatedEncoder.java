/*
 * Encoder for Message values. When the class loads, it builds descriptors for fields 1 to 3 with
 * the default encoding, passes field 3 to EncoderRegistry, and then creates the shared INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotatedEncoder implements Encoder {
    public static final AnnotatedEncoder INSTANCE;

    static {
        Encoding encoding = Encoding.DEFAULT;

        // Each descriptor is keyed in its map by its annotation type, so a second descriptor of
        // the same annotation type would replace the first.
        EncodingField field1 = new EncodingField(1, encoding);
        Map<Class<?>, EncodingField> fields1 = new HashMap<>();
        fields1.put(field1.annotationType(), field1);
        // The immutable copy is not kept
        Collections.unmodifiableMap(new HashMap<>(fields1));

        EncodingField field2 = new EncodingField(2, encoding);
        Map<Class<?>, EncodingField> fields2 = new HashMap<>();
        fields2.put(field2.annotationType(), field2);
        Collections.unmodifiableMap(new HashMap<>(fields2));

        EncodingField field3 = new EncodingField(3, encoding);
        HashMap<Class<?>, EncodingField> map3 = new HashMap<>();
        // Field 3 is not put into a map here; it goes to EncoderRegistry.registerField together
        // with a new, empty map.
        EncoderRegistry.registerField(field3, map3, field3, map3);

        INSTANCE = new AnnotatedEncoder();
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // A value that is not a Message, or an output that is not a FieldWriter, fails here with
        // ClassCastException.
        Message message = (Message) value;
        FieldWriter writer = (FieldWriter) output;
        throw null;
    }
}
