package unnamed;

import org.webrtc.PeerConnection;

/**
 * Message for onConnectionChange. The text is built only when invoke runs.
 */
public final class ConnectionChangeLog extends LambdaBase implements Function0 {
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
