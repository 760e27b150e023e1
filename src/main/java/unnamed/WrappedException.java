/*
 * Checked exception that passes a message and a cause straight to Exception.
 */
package unnamed;

public final class WrappedException extends Exception {
    public WrappedException(String str, Throwable throwable) {
        super(str, throwable);
    }
}
