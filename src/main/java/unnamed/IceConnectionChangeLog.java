/*
 * Holds an ICE connection state and returns its onIceConnectionChange log line from invoke, so the
 * text is built only when invoke is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.PeerConnection;

public final class IceConnectionChangeLog extends Lambda implements Function0 {
    public final PeerConnection.IceConnectionState state;

    public IceConnectionChangeLog(PeerConnection.IceConnectionState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return "onIceConnectionChange:: newState=" + state;
    }
}
