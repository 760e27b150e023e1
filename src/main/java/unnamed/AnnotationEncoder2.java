/*
 * Provides one shared encoder instance for EncodedRecord values written through a FieldWriter. Its
 * static initializer builds five EncodingField annotations, numbered 1 through 5 and all using
 * Encoding.DEFAULT. Each annotation goes into its own HashMap, keyed by the annotation's type, and
 * the fifth field and its map are passed to OutlinedCalls.putAnnotation.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotationEncoder2 implements DataEncoder {
    /**
     * Created once in the static block below, before the annotation maps are built.
     */
    public static final AnnotationEncoder2 INSTANCE;

    static {
        // All five fields share this one default encoding value; only their numbers differ.
        Encoding encoding = Encoding.DEFAULT;
        INSTANCE = new AnnotationEncoder2();

        HashMap hashMap0 = new HashMap();
        Annotation annotation0 = new EncodingField(1, encoding);

        hashMap0.put(annotation0.annotationType(), annotation0);
        Collections.unmodifiableMap(new HashMap(hashMap0));
        Annotation annotation1 = new EncodingField(2, encoding);
        HashMap hashMap1 = new HashMap();
        hashMap1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap(hashMap1));
        Annotation annotation2 = new EncodingField(3, encoding);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Annotation annotation3 = new EncodingField(4, encoding);

        HashMap hashMap3 = new HashMap();
        hashMap3.put(annotation3.annotationType(), annotation3);


        Collections.unmodifiableMap(new HashMap(hashMap3));
        EncodingField encodingField4 = new EncodingField(5, encoding);
        HashMap hashMap4 = new HashMap();
        OutlinedCalls.putAnnotation(encodingField4, hashMap4, encodingField4, hashMap4);
    }

    @Override
public final void encode(Object obj, Object obj1) throws IOException {
        EncodedRecord value = (EncodedRecord)obj;
        FieldWriter fieldWriter = (FieldWriter)obj1;
        throw null;
    }
}
