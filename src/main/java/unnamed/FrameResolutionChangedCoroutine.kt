/*
 * Passes a frame's new width, height and rotation for one media stream to the peer's remote
 * member. The callback runs after the lookup block returns, and unknown peers are skipped.
 */
package unnamed

class FrameResolutionChangedCoroutine(
    private val connection: RemoteConnectionImpl,
    private val mediaId: Long,
    private val streamId: String,
    private val width: Int,
    private val height: Int,
    private val rotation: Int,
    private val peerId: Long
) {
    suspend operator fun invoke() {
        val member = connection.remoteMembers.withLock { _, value -> value[peerId] }
        (member ?: return).onFrameResolutionChanged(
            mediaId, streamId, width, height, rotation
        )
    }
}
