/*
 * Kotlin no-argument callback that releases a WebRTC SurfaceViewRenderer and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.SurfaceView;

import org.webrtc.SurfaceViewRenderer;

public final class SurfaceViewReleaser extends Lambda implements Function0 {
    public final SurfaceView surface;

    @Override
    public final Object invoke() {
        ((SurfaceViewRenderer)this.surface).release();
        return Unit.INSTANCE;
    }

    /**
     * The view must be a SurfaceViewRenderer, or invoke throws ClassCastException.
     */
    public SurfaceViewReleaser(final SurfaceView surface) {
        super(0);
        this.surface = surface;
    }
}
