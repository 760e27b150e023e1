package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for ConfigMessage with one shared INSTANCE. The static block tags fields 1 to 3, all
 * with the default encoding. The casts in encode throw ClassCastException for any other value or
 * context type.
 */
public final class ConfigWriter implements ValueEncoder {
   public static final ConfigWriter INSTANCE;

   // Builds a tag descriptor for each of the three fields; only the last one is handed to the helper.
   static {
      TagEncoding encoding = TagEncoding.DEFAULT;
      INSTANCE = new ConfigWriter();
      Annotation firstTag = new FieldTag(1, encoding);
      Map firstProperties = new HashMap<>();
      firstProperties.put(firstTag.annotationType(), firstTag);
      Collections.unmodifiableMap(new HashMap<>(firstProperties));
      Annotation secondTag = new FieldTag(2, encoding);
      Map secondProperties = new HashMap<>();
      secondProperties.put(secondTag.annotationType(), secondTag);
      Collections.unmodifiableMap(new HashMap<>(secondProperties));
      FieldTag thirdTag = new FieldTag(3, encoding);
      HashMap thirdProperties = new HashMap<>();
      AnnotationMaps.register(thirdTag, thirdProperties, thirdTag, thirdProperties);
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      ConfigMessage message = (ConfigMessage)value;
      EncoderContext encoderContext = (EncoderContext)context;
      // No fields are written; encoding always fails.
      throw null;
   }
}
