/*
 * Holds the state of an automatic zoom run in public fields: a callback, a running flag, a lock
 * object, the last zoom level, an optional scheduled task and an attempt counter, with one tagged
 * logger shared by all instances.
 */
package unnamed;

import androidx.compose.runtime.State;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

public final class AutoZoomController {

    /**
     * Logger tagged "AutoZoom"; it is static, so one instance serves every controller.
     */
    public static final TaggedLogger logger = new TaggedLogger("AutoZoom", null);

    public ZoomCallback callback;
    public AtomicBoolean running;
    public Object lock;
    public float zoomLevel;
    @Nullable
    public ScheduledFuture scheduledTask;
    public int attempts;

    public final void startZoom(
            ZoomContainer activeContainer, float curZoomLevel, float targetZoomLevel,
            @Nullable ZoomCallback callback) {
        throw null;
    }

    public final void applyZoom(float zoomLevel, ZoomContainer activeContainer) {
        throw null;
    }

    public final void setRunning(boolean isRunning) {
        throw null;
    }

    public final long getElapsedTime() {
        throw null;
    }
}
