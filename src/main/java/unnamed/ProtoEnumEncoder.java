/*
 * Singleton DataEncoder for ProtoEnumMessage values written through a FieldWriter. Its static
 * initializer builds ProtobufTag annotations numbered 1 to 4, all using IntEncoding.DEFAULT, and
 * puts each one in its own map keyed by its annotation type.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ProtoEnumEncoder implements DataEncoder {
    /**
     * Assigned in the static block before the tag maps are built, so it exists as soon as the
     * class is initialized.
     */
    public static final ProtoEnumEncoder INSTANCE;

    static {
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new ProtoEnumEncoder();
        HashMap hashMap = new HashMap();
        // The ProtobufTag is used directly as an Annotation instance, so annotationType() supplies
        // the map key.
        Annotation annotation = new ProtobufTag(1, intEncoding);
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        HashMap secondMap = new HashMap();
        Annotation secondAnnotation = new ProtobufTag(2, intEncoding);
        secondMap.put(secondAnnotation.annotationType(), secondAnnotation);
        Collections.unmodifiableMap(new HashMap(secondMap));
        HashMap thirdMap = new HashMap();
        Annotation thirdAnnotation = new ProtobufTag(3, intEncoding);
        thirdMap.put(thirdAnnotation.annotationType(), thirdAnnotation);
        Collections.unmodifiableMap(new HashMap(thirdMap));
        HashMap fourthMap = new HashMap();
        ProtobufTag fourthTag = new ProtobufTag(4, intEncoding);
        // The fourth tag goes through AnnotationMaps.putAnnotation, with the tag and the map each
        // passed twice, in place of the inline put and copy used for tags 1 to 3.
        AnnotationMaps.putAnnotation(fourthTag, fourthMap, fourthTag, fourthMap);
    }

    @Override
    public final void encode(Object value, Object fieldWriter) throws IOException {
        ProtoEnumMessage message = (ProtoEnumMessage) value;
        FieldWriter writer = (FieldWriter) fieldWriter;
        throw null;
    }
}
