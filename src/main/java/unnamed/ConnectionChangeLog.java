/*
 * Holds one peer connection state and returns its onConnectionChange log line from invoke, so the
 * string is built only when invoke is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.PeerConnection;

public final class ConnectionChangeLog extends Lambda implements Function0 {
    public final PeerConnection.PeerConnectionState state;

    public ConnectionChangeLog(PeerConnection.PeerConnectionState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return "onConnectionChange:: newState=" + state;
    }
}
