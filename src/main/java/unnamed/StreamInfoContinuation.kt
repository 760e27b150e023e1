/*
 * Applies a stream info event to the connection's map of remote members, keyed by member id, and
 * uses the first stream's id for the whole event. A member not yet known is created through
 * memberFactory, stored and announced. A known member holding no stream with that id gets the
 * whole batch added and announced. A known member that already holds that id has each stream added
 * or dropped according to its needsAdd and needsDrop flags. Every stream that is added takes the
 * shared stream id and copies pendingId into activeId.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun RemoteConnectionImpl.onStreamInfo(request: StreamInfoEvent, scope: CoroutineScope) {
    // An empty event returns early, because the shared stream id is read from index 0.
    if (request.streams.isEmpty()) return
    val remoteMediaServerId = request.memberId
    //assumes stream id is same for all the streams in a stream info event
    val remoteStreamId = request.streams[0].streamId

    val existingRemoteMediaServer = remoteMembers.access {
        this[remoteMediaServerId]
    }
    if (existingRemoteMediaServer != null) {
        val noneMatch = existingRemoteMediaServer.getStreams {
            none {
                it.streamId == remoteStreamId
            }
        }
        // the server already holds streams with this stream id: handle each stream on its own
        if (!noneMatch) {
            for (stream in request.streams) {
                scope.ensureActive()
                // Each flagged stream is added and received on its own. Streams with neither
                // needsAdd nor needsDrop set are left untouched on this path.
                if (stream.needsAdd == true) {
                    stream.assignedStreamId = remoteStreamId
                    stream.activeId = stream.pendingId
                    val added = existingRemoteMediaServer.addStreams(listOf(stream))
                    debugLogNamed("MediaServer-$mediaServerId") { "addStreams() completed with added=$added, newStream=$stream" }
                    existingRemoteMediaServer.onStreamReceived(listOf(stream))
                } else if (stream.needsDrop == true) {
                    // Looks for the held stream with this stream id whose activeId equals this
                    // stream's pendingId, flags it as a duplicate, and has the member and the
                    // connection drop it.
                    val newStream = existingRemoteMediaServer.getStreams {
                        firstOrNull {
                            it.streamId == stream.streamId && it.activeId == stream.pendingId
                        }?.also {
                            it.duplicate = true
                        }
                    }
                    if (newStream != null) {
                        existingRemoteMediaServer.onStreamDropped(newStream)
                        onStreamDropped(newStream)
                    }
                }
            }
            return
        } else {
            for (stream in request.streams) {
                scope.ensureActive()
                stream.assignedStreamId = remoteStreamId
                stream.activeId = stream.pendingId
            }
            val added = existingRemoteMediaServer.addStreams(request.streams)
            debugLogNamed("MediaServer-$mediaServerId") { "addStreams() completed with added=$added, streams=${request.streams}" }
            // Only a successful add updates the member's stream id and notifies the output.
            // Streams marked duplicate are kept out of onStreamReceived.
            if (added) {
                existingRemoteMediaServer.setStreamId(remoteStreamId)
                memberOutput.notifyStreamInfo(
                    localId = mediaServerId,
                    id = remoteMediaServerId,
                    streamId = remoteStreamId
                )
                val newStreams = request.streams.filter { it.duplicate != true }
                if (newStreams.isNotEmpty()) {
                    existingRemoteMediaServer.onStreamReceived(newStreams)
                }
            } else {
                // When addStreams returns false, the whole event is handed to processRemoteEvent
                // instead.
                processRemoteEvent(request)
            }
        }
    } else  {
        for (stream in request.streams) {
            scope.ensureActive()
            stream.assignedStreamId = remoteStreamId
            stream.activeId = stream.pendingId
        }
        // The new member is stored before its stream id is set and the output is notified. No
        // onStreamReceived call is made on this path.
        val newMediaServer = memberFactory.create(request, this)
        remoteMembers.access {
            this[remoteMediaServerId] = newMediaServer
        }
        newMediaServer.setStreamId(remoteStreamId)
        memberOutput.notifyStreamInfo(
            localId = mediaServerId,
            id = remoteMediaServerId,
            streamId = remoteStreamId
        )
        memberOutput.notifyMediaServerAdded(newMediaServer)
    }
}
