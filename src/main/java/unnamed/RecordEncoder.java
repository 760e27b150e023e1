/*
 * Singleton ValueEncoder for EncodedRecord values written to a FieldWriter. The static block sets
 * INSTANCE and then builds FieldTag annotations numbered 1 to 5 with TagEncoding.DEFAULT. Only the
 * fifth tag is passed on, to AnnotationMaps.putAnnotation.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RecordEncoder implements ValueEncoder {
    public static final RecordEncoder INSTANCE;

    static {
        // All five tags share this one encoding.
        TagEncoding encoding = TagEncoding.DEFAULT;
        INSTANCE = new RecordEncoder();
        // Tag annotations for fields 1 to 5; the resulting maps are not kept.
        Annotation annotation = new FieldTag(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new FieldTag(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new FieldTag(3, encoding);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new FieldTag(4, encoding);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        FieldTag tag = new FieldTag(5, encoding);
        HashMap map8 = new HashMap<>();
        AnnotationMaps.putAnnotation(tag, map8, tag, map8);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts fix the argument types: obj must be an EncodedRecord and obj2 a FieldWriter,
        // or ClassCastException is thrown before anything else.
        EncodedRecord record = (EncodedRecord) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        throw null;
    }
}
