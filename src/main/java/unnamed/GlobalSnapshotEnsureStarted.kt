/*
 * Drains a signal channel until it closes; for each signal it sends apply notifications only if
 * the current global snapshot has pending ids, checked under the shared lock.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

class GlobalSnapshotEnsureStarted(val channel: Channel<Unit>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        channel.consumeEach {
            val hasPending = synchronized(lock) {
                currentGlobalSnapshot.get().pendingIds?.isNotEmpty() == true
            }
            if (hasPending) {
                sendApplyNotifications()
            }
        }
    }
}
