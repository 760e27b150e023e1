/*
 * Singleton DataEncoder for ProtoMessage values written through a FieldWriter. Its static
 * initializer creates INSTANCE and builds EncodingField annotations numbered 1, 2 and 3, each with
 * the default encoding, then registers field 3 through EncoderRegistry.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderConfig2 implements DataEncoder {
    public static final ProtoEncoderConfig2 INSTANCE;

    static {
        Encoding encoding = Encoding.DEFAULT;
        INSTANCE = new ProtoEncoderConfig2();
        Annotation annotation = new EncodingField(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation2 = new EncodingField(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        EncodingField field = new EncodingField(3, encoding);
        HashMap map3 = new HashMap<>();
        // The same field and map are passed for both pairs of arguments, and the map is still
        // empty at this call.
        EncoderRegistry.registerField(field, map3, field, map3);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProtoMessage protoMessage = (ProtoMessage) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        throw null;
    }
}
