package unnamed

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * Hears what happens to a subscription to another member's stream: subscribed and unsubscribed,
 * the stream's aspect ratio, errors, and the WebRTC connection's descriptions, candidates and
 * states.
 */
interface SubscriberListener {

    fun onSubscribed(subscriber: VideoRoomSubscriber)

    fun onUnsubscribed()

    fun onAspectRatioChanged(subscriber: VideoRoomSubscriber, aspectRatio: String)

    fun onError(error: SessionError)

    fun onLocalDescription(description: SessionDescription?)

    fun onRemoteDescription(description: SessionDescription?)

    fun onConnectionChange(newState: PeerConnection.PeerConnectionState)

    fun onIceCandidate(iceCandidate: IceCandidate)

    fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState)

    fun onSubscriberDisconnected(subscriber: VideoRoomSubscriber?, reason: String)
}
