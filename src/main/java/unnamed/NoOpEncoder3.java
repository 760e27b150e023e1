/*
 * Holds one shared encoder instance whose encode method takes a ModelEvent and a FieldWriter.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class NoOpEncoder3 implements DataEncoder {
    public static final NoOpEncoder3 INSTANCE;

    static {
        // Static setup builds field-tag annotations for field numbers 1 and 2, both with the
        // default integer encoding, each put into a map keyed by its annotation type.
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new NoOpEncoder3();
        Annotation firstTag = new FieldTag(1, encoding);
        Map firstAnnotations = new HashMap<>();
        firstAnnotations.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstAnnotations));
        FieldTag secondTag = new FieldTag(2, encoding);
        HashMap secondAnnotations = new HashMap<>();
        MapUtils.putAnnotation(secondTag, secondAnnotations, secondTag, secondAnnotations);
    }

    public final void encode(Object value, Object context) throws IOException {
        ModelEvent event = (ModelEvent) value;
        FieldWriter writer = (FieldWriter) context;
        throw null;
    }
}
