/*
 * Captures the channel passed to onDataChannel and, on invoke, returns a log line that uses the
 * channel's own toString.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.DataChannel;

public final class DataChannelLog extends Lambda implements Function0 {
    public final DataChannel channel;

    public DataChannelLog(DataChannel channel) {
        super(0);
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        return "onDataChannel:: dataChannel=" + channel;
    }
}
