package unnamed;

import org.webrtc.PeerConnection;

/**
 * Message for onIceGatheringChange. The text is built only when invoke runs.
 */
public final class IceGatheringChangeLog extends LambdaBase implements Function0 {
    public final PeerConnection.IceGatheringState state;

    public IceGatheringChangeLog(PeerConnection.IceGatheringState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return "onIceGatheringChange:: newState=" + state;
    }
}
