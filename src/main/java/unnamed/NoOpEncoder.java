/*
 * Exposes a single shared DataEncoder instance. Loading the class registers a descriptor for field
 * 1 with default encoding through FieldDescriptors.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class NoOpEncoder implements DataEncoder {
  public static final NoOpEncoder INSTANCE = new NoOpEncoder();

  static {
    // Builds the descriptor for field 1; the result is not kept.
    Encoding encoding = Encoding.DEFAULT;
    EncodingField field = new EncodingField(1, encoding);
    HashMap map = new HashMap<>();
    FieldDescriptors.register(field, map, field, map);
  }

  @Override
  public void encode(Object value, Object writer) throws IOException {
    // value must be a Message and writer a FieldWriter, or these casts throw ClassCastException.
    Message message = (Message) value;
    FieldWriter fieldWriter = (FieldWriter) writer;
    throw null;
  }
}
