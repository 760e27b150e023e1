/*
 * Removes the closed peer's entry from remoteMembers; an absent entry leaves the map unchanged.
 */
package unnamed

class ConnectionClosedCoroutine(
    private val connection: RemoteConnectionImpl,
    private val peerId: Long
) {
    suspend operator fun invoke() {
        connection.remoteMembers.withLock { _, value -> value.remove(peerId) }
    }
}
