/*
 * Singleton DataEncoder for EncodedObject values written to a FieldWriter. The static initializer
 * creates INSTANCE first, then builds FieldTagAnnotation objects numbered 1 to 4, all with the
 * DEFAULT encoding kind, and registers the fourth with EncoderRegistry.addAnnotation.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationTypeEncoder implements DataEncoder {
    public static final AnnotationTypeEncoder INSTANCE;

    static {
        EncodingKind kind = EncodingKind.DEFAULT;
        INSTANCE = new AnnotationTypeEncoder();
        Annotation annotation = new FieldTagAnnotation(1, kind);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new FieldTagAnnotation(2, kind);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new FieldTagAnnotation(3, kind);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        FieldTagAnnotation tag = new FieldTagAnnotation(4, kind);
        HashMap map6 = new HashMap<>();
        // The same tag and the same empty map fill both argument pairs.
        EncoderRegistry.addAnnotation(tag, map6, tag, map6);
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // Both casts throw ClassCastException when the caller passes other types.
        EncodedObject object = (EncodedObject) value;
        FieldWriter context = (FieldWriter) writer;
        throw null;
    }
}
