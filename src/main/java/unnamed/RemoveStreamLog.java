package unnamed;

import org.webrtc.MediaStream;

/**
 * Message for onRemoveStream. The text is built only when invoke runs.
 */
public final class RemoveStreamLog extends LambdaBase implements Function0 {
    public final MediaStream stream;

    public RemoveStreamLog(MediaStream stream) {
        super(0);
        this.stream = stream;
    }

    @Override
    public final Object invoke() {
        return "onRemoveStream:: stream=" + stream;
    }
}
