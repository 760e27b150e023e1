/*
 * Reports the first rendered frame for mediaId and streamId to the peer's remote member, and does
 * nothing when no member is registered.
 */
package unnamed

class FirstFrameRenderedCoroutine(
    private val connection: RemoteConnectionImpl,
    private val mediaId: Long,
    private val streamId: String,
    private val peerId: Long
) {
    suspend operator fun invoke() {
        val member = connection.remoteMembers.withLock { _, value -> value[peerId] }
        (member ?: return).onFirstFrameRendered(mediaId, streamId)
    }
}
