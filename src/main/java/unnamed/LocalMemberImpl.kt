package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's own member in a conference: it publishes the camera and microphone over its
 * publishing [connection] ([VideoRoomLocalConnection]), keeps the published streams as its local
 * tracks (connected and on from the start, see [MediaMember.createMediaTracks]) and mutes and
 * unmutes them through the publisher plugin (AUDIO/VIDEO_PROPERTY_CHANGE) and on the peer
 * connection. Success and failure callbacks run on the main thread.
 */
internal class LocalMemberImpl(
    mediator: Mediator,
    request: CreateRequest,
    memberListener: MemberListener,
    private val connection: VideoRoomLocalConnection,
    coroutineScope: CoroutineScope,
) : MediaMember(
    mediator,
    true,
    StreamInfoEvent(request.userId.toLong(), request.streams.toMutableList()),
    connection,
    connection.plugin,
    coroutineScope,
), LocalMember {

    /** Makes the user's member on a new publishing connection to [sourceMediaServer]. */
    class Factory(
        private val mediator: Mediator,
        private val connectionFactory: VideoRoomLocalConnection.Factory,
        private val sourceMediaServer: String,
        private val coroutineScope: CoroutineScope,
    ) : LocalMember.Factory {
        override fun create(request: CreateRequest, transport: MemberTransport, listener: MemberListener): LocalMember =
            LocalMemberImpl(mediator, request, listener, connectionFactory.create(sourceMediaServer), coroutineScope)
    }

    init {
        listener = memberListener
        connection.offerListener = ::onOffered
    }

    override fun localTracks(): List<MediaTrack> = getMediaTracks()

    override fun connectCameraSource(audio: Boolean, video: Boolean, success: () -> Unit, failure: (MemberError) -> Unit) {
        coroutineScope.launch {
            if (!audio && !video) {
                withContext(Dispatchers.Main) { success() }
                return@launch
            }
            val published = streamInfoEvent.streams.filter { it.source == MediaSource2.CameraSource }.map { it.kind }
            val newStreams = listOfNotNull(
                "audio".takeIf { audio && it !in published },
                "video".takeIf { video && it !in published },
            ).map { kind -> ConnectedStream(kind, memberId, kind, MediaSource2.CameraSource) }
            when (val result = connection.connect(listOf(Triple(audio, video, MediaSource2.CameraSource)))) {
                is PluginResult.Success -> {
                    if (newStreams.isNotEmpty()) {
                        updateStreams(newStreams, StreamConnectError("Camera source connected."))
                        // The offer may have come before the streams were added.
                        assignMediaLines()
                    }
                    withContext(Dispatchers.Main) { success() }
                }

                is PluginResult.Failure -> withContext(Dispatchers.Main) { failure(result.toMemberError("INIT_PLUGIN")) }
            }
        }
    }

    override fun disconnect(success: () -> Unit, failure: (MemberError) -> Unit) {
        coroutineScope.launch {
            val result = connection.release()
            // The streams and tracks go even when the detach failed: the handle is released here.
            streamInfoEvent.streams.clear()
            mediaTracks.clear()
            offeredLines = emptyList()
            withContext(Dispatchers.Main) {
                when (result) {
                    is PluginResult.Success -> success()
                    is PluginResult.Failure -> failure(result.toMemberError("DETACH_PLUGIN"))
                }
            }
        }
    }

    override fun renderVideo(track: MediaTrack, renderer: VideoRenderer) {
        validateRenderVideo(track)
        connection.renderVideo(track.source, renderer)
    }

    override fun releaseVideo(track: MediaTrack) {
        connection.releaseVideo(track.source)
    }

    override suspend fun createMediaTrack(stream: ConnectedStream): MediaTrack? =
        createMediaTracks(listOf(stream)).firstOrNull()

    /** The media server was told by the property change; the user's tracks need nothing more. */
    override fun updateMediaTrack(feedId: Long?, timestamp: Long, id: String, isActive: Boolean) = Unit

    /** A muted published track stops sending on its media line [id] (an unmuted one sends again). */
    override fun setTrackMuted(id: String, isActive: Boolean) {
        connection.setMediaTrackEnabled(id, isActive)
    }

    /**
     * The media lines of a local offer: the camera's audio and video lines are added in that order
     * (stream kind 1), a screen share's on kind 2; each published stream without a line takes the
     * next of its kind.
     */
    private fun onOffered(transceivers: List<TransceiverState>) {
        offeredLines = transceivers
        coroutineScope.launch { assignMediaLines() }
    }

    /** The media lines of the last local offer. */
    @Volatile
    private var offeredLines: List<TransceiverState> = emptyList()

    /** Gives each published stream without a media line the next free line of its kind (see [onOffered]). */
    private fun assignMediaLines() {
        val transceivers = offeredLines
        val cameraMids = transceivers.filter { it.streamKind == 1 }.map { it.mid }.iterator()
        val screenMids = transceivers.filter { it.streamKind == 2 }.map { it.mid }.iterator()
        val assigned = streamInfoEvent.streams.mapNotNull { it.mid }.toSet()
        val streams = streamInfoEvent.streams.sortedBy { if (it.kind == "audio") 0 else 1 }
        for (stream in streams) {
            if (stream.mid != null) continue
            val mids = if (stream.source == MediaSource2.ScreenSource) screenMids else cameraMids
            while (mids.hasNext()) {
                val mid = mids.next()
                if (mid !in assigned) {
                    stream.mid = mid
                    break
                }
            }
        }
    }

    private fun PluginResult.Failure.toMemberError(operation: String): MemberError = when (this) {
        is PluginResult.Failure.Described -> MediaEventMessage.Failure(code, "$operation media event failed.")
        is PluginResult.Failure.Thrown -> MediaEventMessage.Error("$operation media event failed.", error)
    }
}
