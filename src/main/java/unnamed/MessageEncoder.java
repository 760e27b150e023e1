/*
 * One shared encoder for EncodedMessage values. Its static setup creates ProtoField descriptors
 * for field numbers 1 and 2 with default integer encoding. The first is keyed by its annotation
 * type in a map, and the second is registered through AnnotationMaps.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MessageEncoder implements DataEncoder {
   public static final MessageEncoder INSTANCE;

   @Override
   public final void encode(Object value, Object context) throws IOException {
      EncodedMessage message = (EncodedMessage) value;
      FieldWriter writer = (FieldWriter) context;
      throw null;
   }

   static {
      IntEncoding encoding = IntEncoding.DEFAULT;
      INSTANCE = new MessageEncoder();
      Annotation firstField = new ProtoField(1, encoding);
      Map map = new HashMap<>();
      map.put(firstField.annotationType(), firstField);
      Collections.unmodifiableMap(new HashMap<>(map));
      ProtoField secondField = new ProtoField(2, encoding);
      HashMap secondMap = new HashMap<>();
      AnnotationMaps.register(secondField, secondMap, secondField, secondMap);
   }
}
