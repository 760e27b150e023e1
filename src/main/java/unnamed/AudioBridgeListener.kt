package unnamed

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * What the user's audio-bridge publisher (the mixed room's audio) tells its listener: whether the
 * server gets the user's stream, the user's own audio stream and the other members' streams, its
 * peer connection's course and errors, and restarts. The audio bridge keeps it as its
 * audioBridgeListener (ConferenceManager adds it through LocalPublisher.addListener).
 */
interface AudioBridgeListener {
    /** Whether the server is receiving the user's stream. */
    fun onSignalingChange(newState: StreamState?)

    /** The user's own audio stream is ready. */
    fun onRenegotiationNeeded(stream: AudioStream?)

    /** The publisher joined the audio bridge and can send audio. */
    fun onIceConnectionReceivingChange()

    /** Another member's audio stream was added. */
    fun onAddStream(stream: AudioStream?)

    /** Another member's audio stream was removed. */
    fun onRemoveStream(audioStream: AudioStream)

    /** The publisher's connection failed. */
    fun onDataChannel(error: StreamConnectError)

    /** Statistics of the audio and video of the connection. */
    fun onStatsReport(audioStatsReport: String?, videoStatsReport: String?)

    /** The connection is about to be set up again, for [cause]. */
    fun onTrack(cause: DisconnectCause)

    fun onIceCandidate(iceCandidate: IceCandidate)

    fun onCreateSuccess(sdp: SessionDescription)

    fun onSetSuccess(sdp: SessionDescription)

    fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState)

    fun onConnectionChange(newState: PeerConnection.PeerConnectionState)

    fun onIceGatheringComplete()

    fun onDisconnect()
}
