package unnamed

/**
 * The WebRTC signalling events the media server pushes on a plugin handle, next to the
 * [JanusEvent] operations: the server's SDP offer or answer, WebRTC coming up on the handle, and
 * the server hanging the peer connection up; and the operations that trickle the client's ICE
 * candidates (TRICKLE) and end the trickle (TRICKLE_COMPLETED).
 */
enum class SignalEvent : EventType {
    WEBRTC_UP,
    HANG_UP,
    SDP_OFFER,
    SDP_ANSWER,
    TRICKLE,
    TRICKLE_COMPLETED,
}
