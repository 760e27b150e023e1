/*
 * Exposes one shared DataEncoder instance whose encode casts its two arguments to EncoderPayload
 * and FieldWriter and then throws NullPointerException, so it never writes anything. The static
 * block creates the instance and builds EncodingField annotations numbered 1 to 3 with the default
 * encoding, and passes the third to EncoderRegistry.registerAnnotation.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class NoOpEncoder2 implements DataEncoder
{
    public static final NoOpEncoder2 INSTANCE;
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // An argument of the wrong type fails here with ClassCastException, before the throw
        // below.
        final EncoderPayload value = (EncoderPayload)o;
        final FieldWriter fieldWriter = (FieldWriter)o2;
        // throw null raises NullPointerException on every call.
        throw null;
    }
    
    static {
        final Encoding encoding = Encoding.DEFAULT;
        INSTANCE = new NoOpEncoder2();
        final Annotation encodingField = new EncodingField(1, encoding);
        final Map map = new HashMap<>();
        map.put(encodingField.annotationType(), encodingField);
        Collections.unmodifiableMap(new HashMap<>(map));
        final Annotation encodingField2 = new EncodingField(2, encoding);
        final Map map2 = new HashMap<>();
        map2.put(encodingField2.annotationType(), encodingField2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        final EncodingField encodingField3 = new EncodingField(3, encoding);
        final HashMap map3 = new HashMap<>();
        EncoderRegistry.registerAnnotation(encodingField3, map3, encodingField3, map3);
    }
}
