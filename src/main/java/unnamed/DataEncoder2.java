/*
 * Singleton DataEncoder whose class initializer assigns INSTANCE first and then builds three field
 * descriptors, numbered 1, 2 and 3, all with the default encoding. Each descriptor is put in a map
 * keyed by its own annotation type, and the third is handed with its map to
 * EncodingHelpers.registerField.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataEncoder2 implements DataEncoder {
    public static final DataEncoder2 INSTANCE;

    static {
        Encoding encoding = Encoding.DEFAULT;
        DataEncoder2 dataEncoder2 = new DataEncoder2();
        INSTANCE = dataEncoder2;
        // field descriptors for tags 1 to 3
        Annotation annotation = new EncodingField(1, encoding);
        // Keying by annotationType() makes the descriptor findable by its annotation class,
        // EncodingField.
        Map hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = new EncodingField(2, encoding);
        Map hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        EncodingField encodingField = new EncodingField(3, encoding);
        HashMap hashMap3 = new HashMap();
        EncodingHelpers.registerField(encodingField, hashMap3, encodingField, hashMap3);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Payload payload = (Payload) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        throw null;
    }
}
