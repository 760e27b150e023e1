/*
 * Holds one shared encoder instance. The class initializer builds two f58 annotations, numbered 1
 * and 2, both with m58.DEFAULT. Each is put into a map keyed by its own annotation type, and the
 * second map goes to i5.k.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotationEncoder implements g64 {
    public static final AnnotationEncoder INSTANCE;

    static {
        m58 encoding = m58.DEFAULT;
        INSTANCE = new AnnotationEncoder();
        // annotationType() is the map key, so each map holds one entry per annotation type.
        Annotation encodingField = new f58(1, encoding);
        HashMap map = new HashMap();
        map.put(encodingField.annotationType(), encodingField);
        Collections.unmodifiableMap(new HashMap(map));
        f58 encodingField2 = new f58(2, encoding);
        HashMap map2 = new HashMap();
        i5.k(encodingField2, map2, encodingField2, map2);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        xn8 value = (xn8) obj;
        h64 fieldWriter = (h64) obj2;
        throw null;
    }
}
