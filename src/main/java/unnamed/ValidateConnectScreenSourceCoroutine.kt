/*
 * Checks, while holding the member's media-tracks lock, whether any screen-source track is
 * connected and enabled. If so, it launches onResult on the main dispatcher and returns false;
 * otherwise it returns true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ValidateConnectScreenSourceCoroutine(
    private val member: LocalMemberImpl,
    private val onResult: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val mediaState = member.mediaTracks
        val hasVideoMedia = mediaState.withLock { tracks ->
            member.debugLogNamed(mediaState.name) { tracks.toString() }
            tracks.any { track ->
                track.source == MediaSource2.ScreenSource && track.state == MediaTrack.State.CONNECTED && track.type.isEnabled
            }
        }

        if (hasVideoMedia) {
            // invoke returns without waiting, so onResult runs after false is returned.
            scope.launch(Dispatchers.Main) {
                onResult()
            }
            return false
        }
        return true
    }
}
