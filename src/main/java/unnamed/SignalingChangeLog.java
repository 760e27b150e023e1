/*
 * Holds a signaling state and returns its onSignalingChange log line from invoke, so the text is
 * built only when invoke is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.PeerConnection;

public final class SignalingChangeLog extends Lambda implements Function0 {
    public final PeerConnection.SignalingState state;

    public SignalingChangeLog(PeerConnection.SignalingState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return "onSignalingChange:: newState=" + state;
    }
}
