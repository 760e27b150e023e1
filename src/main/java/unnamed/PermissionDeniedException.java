/*
 * Checked exception for a denied permission; the one-argument form builds the message "Permission
 * <name> denied" and rejects a null name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDeniedException extends Exception {
    public PermissionDeniedException(String permission) {
        super("Permission " + permission + " denied");
        Intrinsics.checkNotNullParameter(permission, "permission");
    }

    public PermissionDeniedException(String message, Throwable cause) {
        super(message, cause);
    }
}
