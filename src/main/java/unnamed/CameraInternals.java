package unnamed;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the CameraX internals that the shrinker-merged camera callbacks used directly: the zoom
 * control's submit of a zoom ratio and a surface processor's released flag. Both are private to
 * CameraX, so they are reached by reflection on the object CameraX handed over.
 */
public final class CameraInternals {
    private CameraInternals() {
    }

    /**
     * Runs the camera2 zoom control's submitCameraZoomRatio: applies zoomState to the camera and
     * completes completer when the camera has it (or fails it when the camera is not active).
     */
    public static void submitZoomRatio(Object zoomControl, CallbackToFutureAdapter.Completer<Void> completer,
            ZoomState zoomState) throws ReflectiveOperationException {
        Method submit = zoomControl.getClass().getDeclaredMethod("submitCameraZoomRatio",
                CallbackToFutureAdapter.Completer.class, ZoomState.class);
        submit.setAccessible(true);
        submit.invoke(zoomControl, completer, zoomState);
    }

    /** Whether the surface processor (DefaultSurfaceProcessor or DualSurfaceProcessor) was released. */
    public static boolean isReleased(Object surfaceProcessor) throws ReflectiveOperationException {
        Field released = surfaceProcessor.getClass().getDeclaredField("mIsReleased");
        released.setAccessible(true);
        return released.getBoolean(surfaceProcessor);
    }
}
