package unnamed

import android.content.Intent
import android.view.SurfaceView
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * The output of one WebRTC connection (the publisher's, the subscriber's or the audio bridge's):
 * what the connection, its peer connection observer, its SDP observer and its video sinks report
 * to the member that owns them, and what they ask of it (the screen capture permission, the
 * stream a transceiver belongs to, the audio level listener of a stream).
 */
interface RemoteStreamRepository {

    /** The connection starts setting up its peer connection. */
    fun onStarted()

    /** The connection released its peer connection and media; it reports nothing more. */
    fun onDisposed()

    fun onConnectionChange(newState: PeerConnection.PeerConnectionState)

    /** A local ICE candidate to trickle to the media server. */
    fun onIceCandidate(iceCandidate: IceCandidate)

    fun onIceConnectionChange(newState: PeerConnection.IceConnectionState)

    /** COMPLETE means trickling ends. */
    fun onIceGatheringChange(newState: PeerConnection.IceGatheringState)

    /** The peer connection failed, or a session description could not be created or applied. */
    fun onWebRtcError(error: WebRtcError)

    /** A failure that is only reported (logged), e.g. while stopping a capturer. */
    fun reportError(message: String?, cause: String?)

    /** The local description was applied. */
    fun onSdpCreated(description: SessionDescription)

    /** The remote description was applied. */
    fun onSdpSet(description: SessionDescription)

    /**
     * The local offer is applied and is to be sent; [tracks] are the transceivers whose state
     * changed since the previous offer (empty when the plugin is not told of them).
     */
    fun onOfferCreated(description: SessionDescription, tracks: List<TransceiverState>)

    /** The local answer to the remote offer is applied and is to be sent. */
    fun onLocalAnswer(description: SessionDescription)

    /** Whether the local audio track starts enabled. */
    fun isAudioEnabled(): Boolean

    /** The size to capture the screen at. */
    fun getPreferredWidth(): Int

    fun getPreferredHeight(): Int

    /** The user's permission to capture the screen; null when it was not given. */
    suspend fun getScreenCaptureIntent(): Intent?

    /** A local media source started: its capturer is initialised and its track is being made. */
    fun onMediaSourceStarted(source: MediaSource2)

    /** The local audio track was enabled or disabled. */
    fun onAudioTrackEnabled(enabled: Boolean)

    /** A local media source failed. */
    fun onTrackError(source: MediaSource2, error: ErrorInfo)

    /** The first frame of a local source was rendered. */
    fun onFirstFrame(source: MediaSource2)

    /** The rendered size of a local source changed. */
    fun onResolutionChanged(source: MediaSource2, width: Int, height: Int, rotation: Int)

    /** [surfaceViewRenderer] renders the connection's video at this size (ratio as "w:h"). */
    fun onFrameRendered(surfaceViewRenderer: SurfaceView, width: Int, height: Int, ratio: String)

    /** The first frame of a remote feed's media line was rendered. */
    fun onFeedFirstFrame(connectionId: Long, feedId: Long, feedMId: String)

    /** The rendered size of a remote feed's media line changed. */
    fun onFeedSubscribed(connectionId: Long, feedId: Long, feedMId: String, width: Int, height: Int, rotation: Int)

    /** The stream that the transceiver with media line id [mId] receives; null when unknown. */
    suspend fun awaitStream(mId: String): ConnectedStream?

    /**
     * The audio level listener of the stream [id] (a room or a connection) and the polling
     * interval in milliseconds; null when nobody listens.
     */
    suspend fun getAudioLevelListener(id: Long): Pair<Releasable, Long>?
}
