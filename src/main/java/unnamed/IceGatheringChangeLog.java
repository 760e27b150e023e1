/*
 * Holds an ICE gathering state and returns its onIceGatheringChange log line from invoke, so the
 * text is built only when invoke is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.PeerConnection;

public final class IceGatheringChangeLog extends Lambda implements Function0 {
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
