/*
 * Holds a shared encoder instance. When the class loads, it builds field annotations numbered 1
 * and 2 with the default encoding and registers the second through EncoderRegistry, passing the
 * same field and map in both argument pairs.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StringEncoder implements Encoder {
    public static final StringEncoder instance;


    static {

        final Encoding encoding = Encoding.DEFAULT;
        instance = new StringEncoder();
        Annotation annotation = new EncodingField(1, encoding);

        Map mapK = new HashMap<>();
        mapK.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(mapK));

        EncodingField enc = new EncodingField(2, encoding);
        HashMap mapEn = new HashMap<>();
        EncoderRegistry.registerField(enc, mapEn, enc, mapEn);
    }
    @Override
    public void encode(Object o, Object o2) throws IOException {
        EncodedMessage message = (EncodedMessage) o;
        FieldWriter fieldWriter = (FieldWriter) o2;
        throw null;
    }
}
