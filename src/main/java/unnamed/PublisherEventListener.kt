package unnamed

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/** What a [Publisher] tells its listeners: its course, the server's view of its media and errors. */
interface PublisherEventListener {
    /** The publisher is publishing. */
    fun onPublisherReady(publisher: Publisher)

    fun onPublisherStopped(publisher: Publisher?, reason: String)

    /** The publisher's connection was closed. */
    fun onPublisherClosed()

    /** Whether the server receives the publisher's audio and video. */
    fun onMediaStatusChanged(status: MediaStatus?)

    fun onPublisherError(error: PublisherError)

    fun onLocalSdp(sdp: SessionDescription?)

    fun onRemoteSdp(sdp: SessionDescription?)

    fun onAspectRatioChanged(publisher: Publisher, ratio: String)

    fun onConnectionChange(state: PeerConnection.PeerConnectionState)

    fun onIceConnectionChange(state: PeerConnection.IceConnectionState)

    fun onIceCandidate(candidate: IceCandidate)
}
