/*
 * Singleton DataEncoder. Its static initializer builds an EncodingField with id 1 and the default
 * encoding, and passes it twice, with a new empty HashMap, to EncoderRegistry.register.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ProtoWriter implements DataEncoder {
    public static final ProtoWriter INSTANCE = new ProtoWriter();

    static {
        Encoding encoding = Encoding.DEFAULT;
        EncodingField field = new EncodingField(1, encoding);
        HashMap registry = new HashMap();
        EncoderRegistry.register(field, registry, field, registry);
    }

    @Override
    public final void write(Object value, Object writer) throws IOException {
        ProtoRecord record = (ProtoRecord) value;
        FieldWriter fieldWriter = (FieldWriter) writer;
        throw null;
    }
}
