package unnamed;

import java.io.IOException;
import java.util.HashMap;

/**
 * Provides a single shared MessageEncoder for EncodableMessage objects. Class initialization
 * passes EncodingField 1 with Encoding.DEFAULT to EncoderHelpers.registerAnnotation. INSTANCE is
 * created first, since its initializer precedes the static block.
 */
public final class UnsupportedEncoder implements MessageEncoder {
    public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

    static {
        Encoding encoding = Encoding.DEFAULT;
        EncodingField field = new EncodingField(1, encoding);
        HashMap map = new HashMap<>();
        EncoderHelpers.registerAnnotation(field, map, field, map);
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // Both arguments are cast first; a wrong type throws ClassCastException.
        EncodableMessage message = (EncodableMessage) object;
        EncoderContext context = (EncoderContext) object2;
        throw null;
    }
}
