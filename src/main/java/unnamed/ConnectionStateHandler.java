package unnamed;

import java.util.Hashtable;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Turns a {@link ChatClient}'s session events into {@link WmsState}s on a subject: the handshake
 * makes it Connected, a session end or a dropped socket Disconnected.
 */
public final class ConnectionStateHandler {
    private final BehaviorSubject<WmsState> state;

    public ConnectionStateHandler(BehaviorSubject<WmsState> state) {
        this.state = state;
    }

    /** The handshake (mtype 0): user, organisation, resource and session ids, token, extra data. */
    public void writeHeaders(String userId, String orgId, String channelId, String sessionId, String authToken,
            Hashtable channelData) {
        state.onNext(new WmsState.Connected(userId, sessionId));
    }

    /** The server ended the session (mtype -3). */
    public void reset() {
        state.onNext(WmsState.Disconnected.INSTANCE);
    }

    /** The server ended the session and its state (mtype -4). */
    public void clearState() {
        state.onNext(WmsState.Disconnected.INSTANCE);
    }

    /** The socket closed or failed. */
    public void onDisconnected() {
        state.onNext(WmsState.Disconnected.INSTANCE);
    }
}
