/*
 * Exposes a single INSTANCE of a DataEncoder whose encode method casts its arguments to
 * ProtoMessage and FieldWriter and then throws. The static block creates protobuf tag annotations
 * numbered 1 to 3, each with the default encoding.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoConfig implements DataEncoder {
    public static final ProtoConfig INSTANCE;

    // Builds the tag descriptors of fields 1 to 3.
    static {
        TagEncoding encoding = TagEncoding.DEFAULT;
        INSTANCE = new ProtoConfig();
        Annotation firstTag = new ProtobufTag(1, encoding);
        Map firstMap = new HashMap<>();
        firstMap.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        Annotation secondTag = new ProtobufTag(2, encoding);
        Map secondMap = new HashMap<>();
        secondMap.put(secondTag.annotationType(), secondTag);
        Collections.unmodifiableMap(new HashMap<>(secondMap));
        ProtobufTag thirdTag = new ProtobufTag(3, encoding);
        HashMap thirdMap = new HashMap<>();
        // The third tag and its map go to AnnotationMaps.register, each passed twice.
        AnnotationMaps.register(thirdTag, thirdMap, thirdTag, thirdMap);
    }

    // Encoding is not supported here; it always throws.
    @Override
    public final void encode(Object data, Object writer) throws IOException {
        ProtoMessage message = (ProtoMessage) data;
        FieldWriter fieldWriter = (FieldWriter) writer;
        // throw null raises a NullPointerException, so callers see that rather than an
        // IOException.
        throw null;
    }
}
