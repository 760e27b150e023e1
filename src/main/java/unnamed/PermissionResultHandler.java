/*
 * Callback that receives whether a permission request was granted. It first calls d() on the
 * accompanist permission state, then forwards the boolean to onResult and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda implements Function1 {
    public final com.google.accompanist.permissions.a permissionState;
    public final Function1<Boolean, Unit> onResult;

    @Override
    public final Object invoke(Object granted) {
        // The argument must be a non-null Boolean. Otherwise the cast or the unboxing throws
        // before the permission state is touched.
        boolean allGranted = ((Boolean) granted).booleanValue();
        com.google.accompanist.permissions.a permissionState = this.permissionState;

        permissionState.d();
        this.onResult.invoke(allGranted);
        return Unit.INSTANCE;
    }

    public PermissionResultHandler(com.google.accompanist.permissions.a permissionState, Function1<? super Boolean, Unit> onResult) {
        super(1);
        this.permissionState = permissionState;
        // An unchecked cast stores the wildcard-typed callback as Function1<Boolean, Unit>.
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }
}
