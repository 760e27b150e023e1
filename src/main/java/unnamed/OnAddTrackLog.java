/*
 * Builds the onAddTrack log line on invoke. The receiver's id and track are read when the message
 * is built, not when the event was captured, and the streams are listed with Arrays.toString.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.MediaStream;
import org.webrtc.RtpReceiver;

public final class OnAddTrackLog extends Lambda implements Function0 {
    public final RtpReceiver receiver;
    public final MediaStream[] mediaStreams;

    public OnAddTrackLog(RtpReceiver receiver, MediaStream[] mediaStreams) {
        super(0);
        this.receiver = receiver;
        this.mediaStreams = mediaStreams;
    }

    @Override
    public final Object invoke() {
        return "onAddTrack:: receiver=RtpReceiver(id=" + receiver.id() + ", track=" + receiver.track()
                + "), mediaStreams=" + Arrays.toString(mediaStreams);
    }
}
