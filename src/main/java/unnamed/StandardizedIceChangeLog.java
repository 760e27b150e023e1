/*
 * Holds the state from the standardized ICE callback and returns its log line from invoke, under a
 * prefix that is separate from the plain ICE connection change.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.PeerConnection;

public final class StandardizedIceChangeLog extends Lambda implements Function0 {
    public final PeerConnection.IceConnectionState state;

    public StandardizedIceChangeLog(PeerConnection.IceConnectionState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return "onStandardizedIceConnectionChange:: newState=" + state;
    }
}
