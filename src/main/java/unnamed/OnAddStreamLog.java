package unnamed;

import org.webrtc.MediaStream;

/**
 * Message for onAddStream. The text is built only when invoke runs.
 */
public final class OnAddStreamLog extends LambdaBase implements Function0 {
    public final MediaStream stream;

    public OnAddStreamLog(MediaStream mediaStream) {
        super(0);
        this.stream = mediaStream;
    }

    @Override
    public final Object invoke() {
        return "onAddStream:: stream=" + this.stream;
    }
}
