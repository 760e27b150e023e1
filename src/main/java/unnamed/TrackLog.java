/*
 * Builds the onTrack log line on invoke from the transceiver's mid and media type, which are read
 * when the message is built, not when the event arrived.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.RtpTransceiver;

public final class TrackLog extends Lambda implements Function0 {
    public final RtpTransceiver transceiver;

    public TrackLog(RtpTransceiver transceiver) {
        super(0);
        this.transceiver = transceiver;
    }

    @Override
    public final Object invoke() {
        return "onTrack:: transceiver=RtpTransceiver(mid=" + transceiver.getMid()
                + ", mediaType=" + transceiver.getMediaType() + ")";
    }
}
