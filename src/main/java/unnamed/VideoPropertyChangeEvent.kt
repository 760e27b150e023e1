package unnamed

/**
 * A change of a stream's video property as a connection applies it: whether it concerns the
 * local member's own (published) video, and whether that video is now on.
 */
data class VideoPropertyChangeEvent(
    val isLocal: Boolean,
    val isEnabled: Boolean,
)
