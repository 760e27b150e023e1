/*
 * Forwards each dispatched value to the SurfaceController in the public listener field, which must
 * be assigned before dispatch runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingListener<T> implements SurfaceController<T> {
    public SurfaceController<T> listener;

    @Override
    public final void dispatch(T t) {
        Intrinsics.d(this.listener, "Listener is not set.");
        SurfaceController<T> surfaceController = this.listener;
        surfaceController.dispatch(t);
    }
}
