/*
 * Captures a frame's width, height and rotation and builds the log message only when invoked; e.g.
 * 1280, 720, 90 gives "onFrameResolutionChanged() called with videoWidth=1280, videoHeight=720,
 * rotation=90".
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResolutionLogger extends Lambda implements Function0 {
    public final int videoWidth;
    public final int videoHeight;
    public final int rotation;

    public ResolutionLogger(int i, int i2, int i3) {
        super(0);
        this.videoWidth = i;
        this.videoHeight = i2;
        this.rotation = i3;
    }

    @Override
    public final Object invoke() {
        int i = this.videoWidth;
        int i2 = this.videoHeight;
        int i3 = this.rotation;
        StringBuilder builder = new StringBuilder("onFrameResolutionChanged() called with videoWidth=").append(i).append(", videoHeight=").append(i2).append(", rotation=");
        builder.append(i3);
        return builder.toString();
    }
}
