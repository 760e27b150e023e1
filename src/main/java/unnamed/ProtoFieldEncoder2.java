/*
 * g64 encoder singleton for ns8 messages with an h64 context. Its static setup creates f58
 * annotations numbered 1 to 6, all with the m58.DEFAULT encoding, and puts each in a map keyed by
 * its annotation type.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoFieldEncoder2 implements g64 {
    public static final ProtoFieldEncoder2 INSTANCE;

    static {
        m58 encoding = m58.DEFAULT;
        INSTANCE = new ProtoFieldEncoder2();
        Annotation annotation = new f58(1, encoding);
        Map map = new HashMap();
        // Each of the first five single-entry maps is copied into an unmodifiable map.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(map));
        Annotation annotation2 = new f58(2, encoding);
        Map map2 = new HashMap();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(map2));
        Annotation annotation3 = new f58(3, encoding);
        Map map3 = new HashMap();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(map3));
        Annotation annotation4 = new f58(4, encoding);
        Map map4 = new HashMap();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap(map4));
        Annotation annotation5 = new f58(5, encoding);
        Map map5 = new HashMap();
        map5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap(map5));
        f58 encodingField = new f58(6, encoding);
        HashMap map6 = new HashMap();
        // The sixth annotation and its map are passed to i5.k instead of being wrapped here.
        i5.k(encodingField, map6, encodingField, map6);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ns8 message = (ns8) obj;
        h64 context = (h64) obj2;
        throw null;
    }
}
