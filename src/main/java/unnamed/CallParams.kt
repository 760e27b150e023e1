package unnamed

/**
 * What one WebRTC connection of a plugin handle carries: the handle, whether it sends or receives
 * audio and video, and the source of its video.
 */
class CallParams(
    @JvmField val handleId: Long,
    @JvmField val hasAudio: Boolean,
    @JvmField val hasVideo: Boolean,
    @JvmField val mediaSource: MediaSource2,
)
