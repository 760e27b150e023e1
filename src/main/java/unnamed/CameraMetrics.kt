package unnamed

/**
 * What a conference's room ([CameraController.getMetrics]) holds at a moment: how many plugin
 * handles and remote publishers, and whether the remote audio is on.
 */
data class CameraMetrics(
    val pluginCount: Int,
    val remotePublisherCount: Int,
    val audioActive: Boolean,
)
