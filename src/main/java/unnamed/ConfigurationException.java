/*
 * Unchecked IllegalArgumentException subtype carrying a message and, through the second
 * constructor, a cause.
 */
package unnamed;

public class ConfigurationException extends IllegalArgumentException {
    public ConfigurationException(String str) {
        super(str);
    }

    public ConfigurationException(String str, Throwable th) {
        super(str, th);
    }
}
