package unnamed

import org.webrtc.PeerConnection

/**
 * The media settings of a conference session: the size and frame rate the camera is captured at,
 * and the SDP dialect its connections speak (with unified plan the publisher tells the server
 * which transceivers changed at each offer).
 */
class MediaOptions(
    @JvmField val video: Video = Video(),
    @JvmField val sdpSemantics: PeerConnection.SdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN,
) {
    /** How video is captured. */
    class Video(@JvmField val resolution: Resolution = Resolution())

    /** A capture size and frame rate. */
    class Resolution(
        @JvmField val width: Int = 640,
        @JvmField val height: Int = 480,
        @JvmField val frameRate: FrameRate = FrameRate(),
    )

    /** Frames per second. */
    class FrameRate(@JvmField val value: Int = 30)
}
