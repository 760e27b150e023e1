/*
 * g64 encoder singleton for iu8 messages with an h64 context. Its static setup creates f58
 * annotations numbered 1 and 2 with m58.DEFAULT and maps each by annotation type; the second
 * annotation and its map are passed to i5.k.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoMessageEncoder implements g64 {
    public static final ProtoMessageEncoder INSTANCE;

    static {
        m58 encoding = m58.DEFAULT;
        INSTANCE = new ProtoMessageEncoder();
        Annotation annotation = new f58(1, encoding);
        Map map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(map));
        f58 encodingField = new f58(2, encoding);
        HashMap map2 = new HashMap();
        i5.k(encodingField, map2, encodingField, map2);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        iu8 message = (iu8) obj;
        h64 context = (h64) obj2;
        throw null;
    }
}
