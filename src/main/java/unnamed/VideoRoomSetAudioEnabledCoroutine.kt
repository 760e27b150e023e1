/*
 * Sets the room's audio flag, runs the optional UI callback on the main thread, then enables or
 * disables each remote publisher. The publisher list is copied while the registry lock is held, so
 * setEnabled runs without holding it. ensureActive stops the loop once the scope is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun VideoRoom.setAudioEnabled(
    coroutineScope: CoroutineScope,
    enabled: Boolean,
    uiCallback: (() -> Unit)?
) {
    active = enabled
    withContext(Dispatchers.Main) {
        uiCallback?.invoke()
    }
    val registry = remotePublishers
    // Snapshot the subscribers while holding the registry lock
    val subscribers = registry.lock.withLock {
        registry.debugLogNamed(registry.callableName) { registry.toString() }
        // Only RemotePublisher entries are kept; any other registry values are skipped.
        registry.entries.values.filterIsInstance<VideoRoom.RemotePublisher>()
    }
    subscribers.forEach { sub ->
        coroutineScope.ensureActive()
        sub.setEnabled(enabled)
    }
}
