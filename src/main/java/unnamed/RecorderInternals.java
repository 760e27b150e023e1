package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches the CameraX video Recorder internals that the shrinker-merged surface-request callback
 * used directly: the latest surface request, the video source's timebase and the Recorder's
 * configuration for a request. They are not public, so they are reached by reflection on the
 * Recorder that CameraX handed over.
 */
public final class RecorderInternals {
    private RecorderInternals() {
    }

    /** Reads Recorder.mLatestSurfaceRequest: the surface request the Recorder was last given, or null. */
    public static SurfaceRequest latestSurfaceRequest(Recorder recorder) {
        try {
            return (SurfaceRequest) field("mLatestSurfaceRequest").get(recorder);
        } catch (ReflectiveOperationException e) {
            throw failure(e);
        }
    }

    /** Sets Recorder.mLatestSurfaceRequest. */
    public static void setLatestSurfaceRequest(Recorder recorder, SurfaceRequest request) {
        try {
            field("mLatestSurfaceRequest").set(recorder, request);
        } catch (ReflectiveOperationException e) {
            throw failure(e);
        }
    }

    /** Sets Recorder.mVideoSourceTimebase: the timebase of the video source's frames. */
    public static void setVideoSourceTimebase(Recorder recorder, Timebase timebase) {
        try {
            field("mVideoSourceTimebase").set(recorder, timebase);
        } catch (ReflectiveOperationException e) {
            throw failure(e);
        }
    }

    /**
     * Runs Recorder.configureInternal: sets the Recorder up to record from request's surface with
     * the given timebase, retrying the video setup as the Recorder's own surface-request handling
     * does.
     */
    public static void configure(Recorder recorder, SurfaceRequest request, Timebase timebase) {
        try {
            Method configure = Recorder.class.getDeclaredMethod("configureInternal", SurfaceRequest.class,
                    Timebase.class, boolean.class);
            configure.setAccessible(true);
            configure.invoke(recorder, request, timebase, true);
        } catch (ReflectiveOperationException e) {
            throw failure(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = Recorder.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** What the Recorder threw, unwrapped; else the reflective failure as an IllegalStateException. */
    private static RuntimeException failure(ReflectiveOperationException e) {
        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }
}
