/*
 * A single shared g64 instance whose static initializer registers a new rt7 descriptor and an
 * empty map with DescriptorOutlines.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ValueEncoder implements g64 {
    public static final ValueEncoder INSTANCE = new ValueEncoder();

    static {
        ju7 encoding = ju7.DEFAULT;
        rt7 descriptor = new rt7(1, encoding);
        HashMap map = new HashMap<>();
        DescriptorOutlines.register(descriptor, map, descriptor, map);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // Both casts run first, so arguments of other types throw ClassCastException.
        eg8 event = (eg8) obj;
        h64 context = (h64) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
