/*
 * Singleton DataEncoder for ProtoObject values. The static initializer creates INSTANCE, builds
 * field tags 1 and 2 with the DEFAULT encoding kind, and registers tag 2 with an empty map through
 * EncoderRegistry.addAnnotation.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoder implements DataEncoder {
    public static final ProtoEncoder INSTANCE;

    static {
        EncodingKind kind = EncodingKind.DEFAULT;
        INSTANCE = new ProtoEncoder();
        Annotation annotation = new FieldTagAnnotation(1, kind);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        FieldTagAnnotation tag = new FieldTagAnnotation(2, kind);
        HashMap map2 = new HashMap<>();
        EncoderRegistry.addAnnotation(tag, map2, tag, map2);
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // Other argument types throw ClassCastException.
        ProtoObject object = (ProtoObject) value;
        FieldWriter context = (FieldWriter) writer;
        throw null;
    }
}
