/*
 * Provides one shared encoder instance for protobuf-style messages. Its static initializer also
 * creates annotations for field tags 1, 2 and 3, each with the default encoding, and places each
 * one in a map keyed by its annotation type. The third annotation and its map are handed to
 * AnnotationMaps.register.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ProtobufEncoder
        implements DataEncoder {
    public static final ProtobufEncoder INSTANCE;

    static {
        Encoding encoding = Encoding.DEFAULT;
        // INSTANCE is assigned before the annotation maps are built, so it is set even though the
        // rest of the initializer has not yet run.
        INSTANCE = new ProtobufEncoder();
        Annotation[] annotationArray = new Annotation[]{new ProtobufAnnotation(1, encoding)};
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<Class<? extends Annotation>, Annotation>();
        int n = annotationArray.length;
        int n2 = 0;
        while (n2 < n) {
            Annotation annotation = annotationArray[n2];
            // Keying by annotationType means a later annotation of the same type would replace an
            // earlier one in the map.
            hashMap.put(annotation.annotationType(), annotation);
            ++n2;
        }
        Collections.unmodifiableMap(new HashMap<>(hashMap));
        Annotation[] annotationArray2 = new Annotation[]{new ProtobufAnnotation(2, encoding)};
        HashMap<Class<? extends Annotation>, Annotation> hashMap2 = new HashMap<Class<? extends Annotation>, Annotation>();
        int n3 = annotationArray2.length;
        int n4 = 0;
        while (n4 < n3) {
            Annotation annotation = annotationArray2[n4];
            hashMap2.put(annotation.annotationType(), annotation);
            ++n4;
        }
        Collections.unmodifiableMap(new HashMap<>(hashMap2));
        ProtobufAnnotation annotation3 = new ProtobufAnnotation(3, encoding);
        HashMap<Class<? extends Annotation>, Annotation> hashMap3 = new HashMap<Class<? extends Annotation>, Annotation>();
        AnnotationMaps.register(annotation3, hashMap3, annotation3, hashMap3);
    }

    @Override
    public final void encode(Object object, Object object2)
            throws IOException {
        // These casts throw ClassCastException when the arguments are not a ProtoMessage and a
        // FieldWriter.
        ProtoMessage message = (ProtoMessage) object;
        FieldWriter writer = (FieldWriter) object2;
        throw null;
    }
}
