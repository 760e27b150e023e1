/*
 * Singleton DataEncoder. Its static initializer builds three ProtoAnnotation objects from the
 * values 3, 4 and 5, all with EncodingStrategy.DEFAULT. The first two go into single-entry maps
 * keyed by annotation type, and the third is passed to AnnotationMaps.register with a fresh map.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EmptyAnnotationStore implements DataEncoder {
    public static final EmptyAnnotationStore INSTANCE;

    static {
        EncodingStrategy defaultStrategy = EncodingStrategy.DEFAULT;
        INSTANCE = new EmptyAnnotationStore();

        Annotation protoAnnotation = new ProtoAnnotation(3, defaultStrategy);
        Map<Class<? extends Annotation>, Annotation> map = new HashMap();
        map.put(protoAnnotation.annotationType(), protoAnnotation);
        Collections.unmodifiableMap(new HashMap(map));

        Annotation protoAnnotation2 = new ProtoAnnotation(4, defaultStrategy);
        Map<Class<? extends Annotation>, Annotation> map2 = new HashMap();
        map2.put(protoAnnotation2.annotationType(), protoAnnotation2);
        Collections.unmodifiableMap(new HashMap(map2));

        ProtoAnnotation protoAnnotation3 = new ProtoAnnotation(5, defaultStrategy);
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap();
        AnnotationMaps.register(protoAnnotation3, hashMap, protoAnnotation3, hashMap);
    }

    @Override
    public final void encode(Object input, Object fieldWriter) throws IOException {
        // Arguments must be a MessageObject and a FieldWriter; any other type fails these casts
        // with ClassCastException.
        MessageObject obj = (MessageObject) input;
        FieldWriter writer = (FieldWriter) fieldWriter;
        throw null;
    }

}
