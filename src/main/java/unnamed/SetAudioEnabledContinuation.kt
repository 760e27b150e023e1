package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Enables or disables the audio of every remote publisher of this room.
 *
 * The callback is invoked on [Dispatchers.Main].
 *
 * @param isEnabled true if the audio should be enabled, false to disable it
 * @param callback the callback; optional
 */
internal suspend fun VideoRoom.setAudioEnabledUnifiedPlan(
    isEnabled: Boolean,
    callback: (() -> Unit)? = null
) {
    coroutineScope {
        // The flag is set and the callback runs before any publisher changes.
        active = isEnabled

        withContext(Dispatchers.Main) {
            callback?.invoke()
        }

        val publishers = remotePublishers
        // The lock is held for the whole pass, so all publishers see one value.
        publishers.lock.withLock {
            publishers.debugLogNamed(publishers.callableName) { publishers.toString() }
            (publishers.entries as Map<Long, VideoRoom.RemotePublisher>).values.forEach {
                // Cancellation can stop the loop partway, leaving only some publishers changed.
                ensureActive()
                it.setEnabled(isEnabled)
            }
        }
    }
}
