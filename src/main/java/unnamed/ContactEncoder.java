/*
 * Singleton Encoder whose encode casts its arguments to a ContactRecord and a FieldWriter. The
 * static block creates INSTANCE first, then builds ProtoTag annotations for tags 1 and 2 with the
 * default encoding.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ContactEncoder implements Encoder {
    public static final ContactEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ContactRecord contactRecord = (ContactRecord) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        throw null;
    }

    static {
        Encoding encoding = Encoding.DEFAULT;
        INSTANCE = new ContactEncoder();
        // Builds the property descriptors for tags 1 and 2; the results are not kept.
        Annotation annotation = new ProtoTag(1, encoding);
        Map map = new HashMap<>();
        // The map is keyed by annotation type, so a lookup by the ProtoTag annotation class finds
        // this tag.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        ProtoTag tag = new ProtoTag(2, encoding);
        HashMap map2 = new HashMap<>();
        EncoderSupport.register(tag, map2, tag, map2);
    }
}
