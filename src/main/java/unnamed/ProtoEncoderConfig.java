/*
 * Singleton ObjectEncoder for EventPayload values written through a FieldWriter. Its static
 * initializer first creates the instance. It then builds EncodingField annotations numbered 1, 2
 * and 3 with the default encoding, each put in a map keyed by its annotation type. The third
 * annotation and its map are handed to AnnotationMaps.register.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderConfig implements ObjectEncoder {
    public static final ProtoEncoderConfig INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EventPayload payload = (EventPayload) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        throw null;
    }

    static {
        Encoding encoding = Encoding.DEFAULT;
        INSTANCE = new ProtoEncoderConfig();
        Annotation firstField = new EncodingField(1, encoding);
        Map<Class<? extends Annotation>, Annotation> firstProperties = new HashMap<>();
        firstProperties.put(firstField.annotationType(), firstField);
        Collections.unmodifiableMap(new HashMap<>(firstProperties));
        Annotation secondField = new EncodingField(2, encoding);
        Map<Class<? extends Annotation>, Annotation> secondProperties = new HashMap<>();
        secondProperties.put(secondField.annotationType(), secondField);
        Collections.unmodifiableMap(new HashMap<>(secondProperties));
        EncodingField thirdField = new EncodingField(3, encoding);
        HashMap thirdProperties = new HashMap<>();
        AnnotationMaps.register(thirdField, thirdProperties, thirdField, thirdProperties);
    }
}
