/*
 * IllegalStateException with a fixed message that the portal id intent extra is missing.
 */
package unnamed;

public final class MissingPortalIdException extends IllegalStateException {
    public MissingPortalIdException() {
        super("Portal id should be passed as intent extra");
    }
}
