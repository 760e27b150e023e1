/*
 * Encoder for Event values. When the class loads, it builds descriptors for fields 1 and 2 with
 * the default encoding, hands field 2 to EncoderRegistry, and then creates the shared INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotatedEncoder2 implements Encoder {
    public static final AnnotatedEncoder2 INSTANCE;

    static {
        Encoding encoding = Encoding.DEFAULT;

        EncodingField field1 = new EncodingField(1, encoding);
        Map<Class<?>, EncodingField> fields = new HashMap<>();
        fields.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap<>(fields));

        EncodingField field2 = new EncodingField(2, encoding);
        HashMap<Class<?>, EncodingField> map2 = new HashMap<>();
        EncoderRegistry.registerField(field2, map2, field2, map2);

        INSTANCE = new AnnotatedEncoder2();
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // A value that is not an Event, or an output that is not a FieldWriter, fails here with
        // ClassCastException.
        Event event = (Event) value;
        FieldWriter writer = (FieldWriter) output;
        throw null;
    }
}
