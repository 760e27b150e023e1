/*
 * Chainable writer of keyed fields: each add method returns a FieldWriter for further calls and
 * may throw IOException; both string-keyed forms are deprecated.
 */
package unnamed;

import java.io.IOException;

public interface FieldWriter {
    @Deprecated
    FieldWriter addNumber(String str, int i) throws IOException;

    FieldWriter addValue(FieldKey field, Object obj) throws IOException;

    @Deprecated
    FieldWriter addNamedValue(String key, Object value) throws IOException;

    FieldWriter addLong(FieldKey key, long value) throws IOException;
}
