package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class ValidateConnectScreenSourceCoroutine(
    private val member: LocalMemberImpl,
    private val onResult: () -> Unit
) {
    /**
     * Returns false and posts onResult to Main when an active, enabled screen track exists,
     * otherwise true.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val mediaState = member.mediaState
        // Tracks are read under the media mutex.
        val hasVideoMedia = mediaState.mutex.withLock {
            mediaState.logDebug(mediaState.logTag) { mediaState.toString() }
            mediaState.tracks.any { track ->
                track.sourceType == MediaSourceType.Screen && track.state is MediaTrack.State.Active && track.isEnabled
            }
        }

        if (hasVideoMedia) {
            scope.launch(Dispatchers.Main) {
                onResult()
            }
            return false
        }
        return true
    }
}
