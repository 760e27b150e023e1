/*
 * Turns the given disconnected streams into media tracks and reports them, with the cause, to the
 * member's listener on the main dispatcher. Streams for which createMediaTrack returns null are
 * skipped, and nothing is reported when no track is built. The scope is checked for cancellation
 * before each stream.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

internal suspend fun MediaMember.onStreamDisconnected(
    streams: List<ConnectedStream>,
    cause: StreamConnectError,
    scope: CoroutineScope
) {
    // The log reads the member's own mediaTracks, because the local list of the same name is
    // declared on the next line.
    debugLogNamed("MemberId-${streamInfoEvent.memberId}") { "onStreamDisconnected() called with streams=$streams, cause=$cause, currentStreams=${streamInfoEvent.streams}, currentMediaTracks=${mediaTracks}" }
    val mediaTracks = mutableListOf<MediaTrack>()
    for (stream in streams) {
        scope.ensureActive()
        val remoteFeed = createMediaTrack(stream)
        if (remoteFeed != null) {
            mediaTracks.add(remoteFeed)
        }
    }
    if (mediaTracks.isNotEmpty()) {
        scope.launch(Dispatchers.Main) {
            listener?.onMediaTracksDisconnected(mediaTracks, cause)
        }
    }
}
