package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.webrtc.VideoCapturer;

public final class DisposeCapturerAction extends q33 implements Function0 {
    public final VideoCapturer capturer;

    @Override
    public final Object invoke() {
        VideoCapturer videoCapturer = this.capturer;
        videoCapturer.dispose();
        return Unit.a;
    }

    public DisposeCapturerAction(VideoCapturer videoCapturer) {
        super(0);
        this.capturer = videoCapturer;
    }
}
