/*
 * Callback contract for a peer connection's lifecycle: local and remote session descriptions, ICE
 * candidates and state changes, and added, removed or changed streams. It also covers tracks, data
 * channels, signaling state, stats reports and disconnection. It extends ErrorReporter, so
 * implementers also handle that interface's callbacks.
 */
package unnamed;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public interface PeerConnectionObserver extends ErrorReporter {
    void onAddStream(SessionCallbacks callbacks);

    void onConnectionChange(PeerConnection.PeerConnectionState state);

    void onDataChannel(DataChannelEvent event);

    void onDisconnect();

    void onIceCandidate(IceCandidate candidate);

    void onIceConnectionChange(PeerConnection.IceConnectionState state);

    void onIceConnectionReceivingChange();

    void onIceGatheringComplete();

    void onLocalDescription(SessionDescription description);

    void onRemoteDescription(SessionDescription description);

    void onRemoveStream(SessionCallbacks callbacks);

    void onSignalingChange(StreamState state);

    void onStatsReport(String first, String second);

    void onStreamChanged(SessionCallbacks callbacks);

    void onTrack(TrackEvent track);
}
