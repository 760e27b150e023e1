/*
 * Provides a single shared MessageEncoder for EncodableEvent objects. Class initialization builds
 * EncodingField annotations numbered 1 to 5, all with Encoding.DEFAULT. Each of the first four
 * goes into a HashMap keyed by its annotation type, which is then copied into an unmodifiable map.
 * The fifth is passed to EncoderHelpers.registerAnnotation together with a new HashMap.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EmptyDecoder implements MessageEncoder {
    public static final EmptyDecoder INSTANCE;

    static {
        Encoding encoding = Encoding.DEFAULT;
        // INSTANCE is assigned before the annotation setup, so it exists even if a later step in
        // the static block throws.
        INSTANCE = new EmptyDecoder();
        Annotation annotation = new EncodingField(1, encoding);
        Map map = new HashMap<>();
        // Keyed by annotationType(), so each map holds exactly one entry, for the EncodingField
        // type.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));

        Annotation annotation1 = new EncodingField(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));

        Annotation annotation2 = new EncodingField(3, encoding);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));

        Annotation annotation3 = new EncodingField(4, encoding);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));

        EncodingField field = new EncodingField(5, encoding);
        HashMap map8 = new HashMap<>();
        // The same field and the same map are passed in both argument pairs.
        EncoderHelpers.registerAnnotation(field, map8, field, map8);
    }

    @Override
    public final void encode(Object object, Object encoderContext) throws IOException {
        // Both arguments are cast first; a wrong type throws ClassCastException.
        EncodableEvent event = (EncodableEvent) object;
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
