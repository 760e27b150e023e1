/*
 * Singleton ValueEncoder for TaskMessage values whose static initializer builds FieldTag
 * descriptors numbered 1 to 4, all with the default encoding. encode casts its arguments to
 * TaskMessage and EncoderContext before the throw, so a value of another type fails with
 * ClassCastException first.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TaskWriter implements ValueEncoder {
   public static final TaskWriter INSTANCE;

   // Builds a tag descriptor for each of the four fields; only the last one is handed to the helper.
   static {
      TagEncoding encoding = TagEncoding.DEFAULT;
      INSTANCE = new TaskWriter();
      // Each tag is stored in a map keyed by its annotation type, which is then copied into an
      // unmodifiable map.
      Annotation firstTag = new FieldTag(1, encoding);
      Map firstProperties = new HashMap<>();
      firstProperties.put(firstTag.annotationType(), firstTag);
      Collections.unmodifiableMap(new HashMap<>(firstProperties));
      Annotation secondTag = new FieldTag(2, encoding);
      Map secondProperties = new HashMap<>();
      secondProperties.put(secondTag.annotationType(), secondTag);
      Collections.unmodifiableMap(new HashMap<>(secondProperties));
      Annotation thirdTag = new FieldTag(3, encoding);
      Map thirdProperties = new HashMap<>();
      thirdProperties.put(thirdTag.annotationType(), thirdTag);
      Collections.unmodifiableMap(new HashMap<>(thirdProperties));
      FieldTag fourthTag = new FieldTag(4, encoding);
      HashMap fourthProperties = new HashMap<>();
      // The fourth tag goes to the helper with an empty map, unlike the first three.
      AnnotationMaps.register(fourthTag, fourthProperties, fourthTag, fourthProperties);
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      TaskMessage message = (TaskMessage)value;
      EncoderContext encoderContext = (EncoderContext)context;
      // No fields are written; encoding always fails.
      throw null;
   }
}
