/*
 * WebRTC renderer event listener that logs frame events. On each resolution change it works out
 * the displayed size and forwards it to the connection's data manager. It is written for
 * WebRtcRendererEvents subclasses, because the resolution handler casts this to that type.
 */
package unnamed;

import android.util.Log;

import org.webrtc.RendererCommon;

public abstract class RendererEventsLogger implements RendererCommon.RendererEvents {
    public final String logTag;
    public int renderedHeight;

    public int renderedWidth;

    public RendererEventsLogger(String logTagStr) {
        logTag = logTagStr;
    }

    @Override
    public final void onFirstFrameRendered() {
        if (LogConfig.enabled && LogConfig.verbose) {
            // Each tag is the runtime class's simple name plus its identity hash, which tells
            // instances apart.
            Log.i(StringUtils.concat(getClass().getSimpleName(), "-", Integer.valueOf(System.identityHashCode(this))), logTag + " :: onFirstFrameRendered");
        }
    }

    @Override
    public final void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        // Rotations 0 and 180 keep the video size and any other swaps it, so 640x480 at 90 gives
        // 480 wide and 640 high.
        int renderedWidth = (rotation == 0 || rotation == 180) ? videoWidth : videoHeight;
        this.renderedWidth = renderedWidth;
        renderedHeight = (rotation == 0 || rotation == 180) ? videoHeight : videoWidth;
        if (LogConfig.enabled && LogConfig.verbose) {
            String tag = StringUtils.concat(getClass().getSimpleName(), "-", Integer.valueOf(System.identityHashCode(this)));
            StringBuilder sb = new StringBuilder();
            sb.append(logTag);
            sb.append(" :: vW=");
            sb.append(videoWidth);
            sb.append(", vH=");
            sb.append(videoHeight);
            sb.append(", r=");
            sb.append(rotation);
            sb.append("\n rW=");
            sb.append(this.renderedWidth);
            sb.append(", rH=");
            sb.append(renderedHeight);
            Log.i(tag, sb.toString());
        }
        // Fails with ClassCastException in any subclass that is not WebRtcRendererEvents.
        WebRtcRendererEvents rendererEvents = (WebRtcRendererEvents) this;
        int w = this.renderedWidth;
        int h = renderedHeight;
        WebRtcConnectionOld connection = rendererEvents.connection;
        // This log depends on the connection's own loggingEnabled flag rather than on
        // LogConfig.verbose.
        if (LogConfig.enabled && connection.loggingEnabled) {
            Log.i(StringUtils.concat(WebRtcConnectionOld.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(connection))),
                    StringUtils.concat("onFrameRendered() called with: [W:", w, ", H:", h, "]"));
        }
        WebRtcConnectionOld owner = rendererEvents.connection;
        // A released connection gets no frame size updates.
        if (!owner.released) {
            owner.dataManager.onFrameRendered(rendererEvents.track, w, h, CommonExtensionsKt.by(w, h));
        }
    }
}
