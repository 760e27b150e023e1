/*
 * Checked exception carrying a fixed message that the logged-in session expired.
 */
package unnamed;

public final class SessionExpiredException extends Exception {
    public SessionExpiredException() {
        super("Logged in session expired");
    }
}
