/*
 * Singleton DataEncoder for ProtoFieldMessage values written through a FieldWriter. Its static
 * initializer builds ProtobufTag annotations numbered 1 to 3, all using IntEncoding.DEFAULT, and
 * keys each one by its annotation type in a separate map.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ProtoFieldEncoder implements DataEncoder {
    public static final ProtoFieldEncoder INSTANCE;

    static {
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new ProtoFieldEncoder();
        HashMap hashMap = new HashMap();
        Annotation annotation = new ProtobufTag(1, intEncoding);
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        HashMap secondMap = new HashMap();
        Annotation secondAnnotation = new ProtobufTag(2, intEncoding);
        secondMap.put(secondAnnotation.annotationType(), secondAnnotation);
        Collections.unmodifiableMap(new HashMap(secondMap));
        HashMap thirdMap = new HashMap();
        ProtobufTag thirdTag = new ProtobufTag(3, intEncoding);
        // The third tag goes through AnnotationMaps.putAnnotation, with the tag and the map each
        // passed twice, in place of the inline put and copy used for tags 1 and 2.
        AnnotationMaps.putAnnotation(thirdTag, thirdMap, thirdTag, thirdMap);
    }

    @Override
    public final void encode(Object value, Object fieldWriter) throws IOException {
        ProtoFieldMessage message = (ProtoFieldMessage) value;
        FieldWriter writer = (FieldWriter) fieldWriter;
        throw null;
    }
}
