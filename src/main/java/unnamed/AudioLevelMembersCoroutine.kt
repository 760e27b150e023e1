/*
 * Returns the media stats pair of the peer's remote member, or null when remoteMembers has no
 * entry for peerId.
 */
package unnamed

class AudioLevelMembersCoroutine(
    private val connection: RemoteConnectionImpl,
    private val peerId: Long
) {
    suspend operator fun invoke(): Pair<*, *>? {
        val member = connection.remoteMembers.withLock { _, value -> value[peerId] }
        val level = (member ?: return null).getMediaStats()
        return level
    }
}
