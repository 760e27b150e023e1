/*
 * Wraps a VideoCapturer in a zero-argument Kotlin function that disposes the capturer when invoked
 * and returns Unit, so disposal can be handed on as a deferred action.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.VideoCapturer;

public final class DisposeCapturerAction extends Lambda implements Function0 {
    public final VideoCapturer capturer;

    @Override
    public final Object invoke() {
        VideoCapturer videoCapturer = this.capturer;
        videoCapturer.dispose();
        return Unit.INSTANCE;
    }

    public DisposeCapturerAction(VideoCapturer videoCapturer) {
        // The arity passed to Lambda is zero, matching Function0.
        super(0);
        this.capturer = videoCapturer;
    }
}
