/*
 * Keeps one room member's media tracks, built from the streams in its StreamInfoEvent, and carries
 * mute and unmute requests for those tracks through MemberPlugin. updateStreams appends new
 * streams to streamInfoEvent.streams and turns them into tracks in mediaTracks. muteTrack and
 * unmuteTrack launch on coroutineScope and check that the track is connected. They then find the
 * matching stream by timestamp and id, ask the plugin to change it, and on success update the
 * track's flags and notify the listener. Every callback and listener call is posted to
 * Dispatchers.Main. Subclasses supply createMediaTrack, updateMediaTrack and setTrackMuted.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * isLocal changes behaviour in several places: a local member's new tracks start connected and
 * active, and a local mute result also becomes the track's active flag.
 */
abstract class MediaMember(
    val mediator: Mediator,
    val isLocal: Boolean,
    val streamInfoEvent: StreamInfoEvent,
    val memberConnection: MemberConnection,
    val memberPlugin: MemberPlugin,
    val coroutineScope: CoroutineScope
) : Member, MemberEventHandler {

    /**
     * Every listener call in this class runs on Dispatchers.Main and reads this field at that
     * moment, so calls that run after clearMediaTracks find it null and do nothing.
     */
    var listener: MemberListener? = null

    /**
     * Reads the same streamInfoEvent.memberId as memberId below, so both properties return one
     * value.
     */
    override val timestamp: Long
        get() = streamInfoEvent.memberId

    /** The member's id in the room, as its [StreamInfoEvent] gives it. */
    val memberId: Long
        get() = streamInfoEvent.memberId

    /**
     * Every read and change of this list in the class goes through withLock; the queue's label is
     * built from the member id.
     */
    internal val mediaTracks = SerialQueue<MediaTrack>("MemberId-${streamInfoEvent.memberId}: mediaTracks")

    abstract suspend fun createMediaTrack(stream: ConnectedStream): MediaTrack?

    abstract fun updateMediaTrack(feedId: Long?, timestamp: Long, id: String, isActive: Boolean)

    /**
     * Called after a successful plugin change with the stream's mid; it receives false from the
     * mute path and true from the unmute path.
     */
    abstract fun setTrackMuted(id: String, isActive: Boolean)

    /**
     * Returns at once; the work runs on coroutineScope and either callback is invoked on
     * Dispatchers.Main. A track that is not connected fails with MediaTrackNotConnectedError
     * before any stream lookup. A track type other than Audio or Video calls neither callback.
     */
    override fun muteTrack(
        mediaTrack: MediaTrack,
        success: (() -> Unit)?,
        failure: ((MemberError) -> Unit)?
    ) {
        coroutineScope.launch {
            if (!mediaTrack.isConnected) {
                // This launch is a child of the outer coroutine, so the failure is posted to Main
                // while the outer coroutine returns right away.
                launch(Dispatchers.Main) {
                    failure?.invoke(
                        MediaTrackNotConnectedError("MediaTrack cannot be muted.", "MediaTrack not connected.")
                    )
                }
                return@launch
            }
            when (mediaTrack.type) {
                is MediaTrack.Type.Audio -> {
                    changeAudioTrackState(false, mediaTrack, success, failure)
                }

                is MediaTrack.Type.Video -> {
                    changeVideoTrackState(false, mediaTrack, success, failure)
                }

                else -> {}
            }
        }
    }

    /**
     * Takes the same path as muteTrack with the requested state true, so on success the track
     * becomes enabled again.
     */
    override fun unmuteTrack(
        mediaTrack: MediaTrack,
        success: (() -> Unit)?,
        failure: ((MemberError) -> Unit)?
    ) {
        coroutineScope.launch {
            if (!mediaTrack.isConnected) {
                launch(Dispatchers.Main) {
                    failure?.invoke(
                        MediaTrackNotConnectedError(
                            "MediaTrack cannot be unmuted.",
                            "MediaTrack not connected."
                        )
                    )
                }
                return@launch
            }
            when (mediaTrack.type) {
                is MediaTrack.Type.Audio -> {
                    changeAudioTrackState(true, mediaTrack, success, failure)
                }

                is MediaTrack.Type.Video -> {
                    changeVideoTrackState(true, mediaTrack, success, failure)
                }

                else -> {}
            }
        }
    }

    /**
     * check throws IllegalStateException. The type is tested first, so a disconnected audio track
     * reports the type message, not the connection one.
     */
    fun validateRenderVideo(mediaTrack: MediaTrack) {
        mediaTrack.run {
            check(type is MediaTrack.Type.Video) {
                "Member.renderVideo should only be called for MediaTrack with Media.Video media type."
            }
        }
        mediaTrack.run {
            check(isConnected) {
                "Member.renderVideo should only be called when the MediaTrack is connected."
            }
        }
    }

    fun reportError(errorType: ErrorType, errorMessage: String) {
        mediator.reportError(errorType, errorMessage)
    }

    override fun onError(error: MemberError) {
        coroutineScope.launch(Dispatchers.Main) {
            listener?.onError(error)
        }
    }

    /**
     * Applies one track state to each track that matches a stream by timestamp and id and is
     * already connected. The listener hears of it only when at least one track matched. Example:
     * three streams with one connected match send a one-element list; no match sends nothing.
     */
    override fun onReconnection(
        connected: Boolean,
        connectionState: ConnectionState,
        streams: List<ConnectedStream>,
        reconnectError: ReconnectCause
    ) {
        coroutineScope.launch {
            // Holds a MediaTrack.State; CONNECTING is passed to the tracks as RECONNECTING.
            val isActive =
                when (connectionState) {
                    ConnectionState.CONNECTING -> MediaTrack.State.RECONNECTING
                    ConnectionState.CONNECTED -> MediaTrack.State.CONNECTED
                    ConnectionState.DISCONNECTED -> MediaTrack.State.DISCONNECTED
                }
            val mediaTracksList = mutableListOf<MediaTrack>()
            for (stream in streams) {
                val mediaTrack = mediaTracks.withLock { tracks ->
                    tracks.firstOrNull { it.timestamp == stream.timestamp && it.id == stream.id && it.isConnected }
                }
                mediaTrack?.let {
                    // updateState runs on the found track object after the lock for that lookup is
                    // released.
                    it.updateState(isActive)
                    mediaTracksList.add(it)
                }
            }
            if (mediaTracksList.isNotEmpty()) {
                launch(Dispatchers.Main) {
                    listener?.onReconnection(connected, connectionState, mediaTracksList, reconnectError)
                }
            }
        }
    }

    /**
     * Runs in coroutineScope's context. The streams are appended to streamInfoEvent first, so
     * later mute lookups find them. Tracks are then built for the streams that are not disabled,
     * added under the lock, and reported one by one to the listener.
     */
    override suspend fun updateStreams(list: List<ConnectedStream>, streamConnectError: StreamConnectError) {
        withContext(coroutineScope.coroutineContext) {
            streamInfoEvent.streams.addAll(list)
            val newMediaTracks = createMediaTracks(list)
            mediaTracks.withLock { it.addAll(newMediaTracks) }
            for (mediaTrack in newMediaTracks) {
                notifyMediaTrackStateChanged(isLocal, mediaTrack)
            }
        }
    }

    /**
     * Clears streams, listener and tracks in that order; open so subclasses can extend the
     * cleanup.
     */
    open suspend fun clearMediaTracks() {
        streamInfoEvent.streams.clear()
        listener = null
        mediaTracks.withLock { it.clear() }
    }

    /**
     * Runs in coroutineScope's context and returns the Releasable and Long from memberConnection
     * unchanged.
     */
    override suspend fun getMediaStats(): Pair<Releasable, Long> {
        return withContext(coroutineScope.coroutineContext) {
            memberConnection.collectMediaStats(this@MediaMember)
        }
    }

    /**
     * Builds one track per stream whose isDisabled is not true, so null counts as enabled. Kind
     * "audio" gives Audio, and any other kind, null included, gives Video. Example: a remote audio
     * stream with audioEnabled null gets isActive and isEnabled false; the same stream on a local
     * member gets both true.
     */
    fun createMediaTracks(streams: List<ConnectedStream>): List<MediaTrack> {
        val mediaTracksList = mutableListOf<MediaTrack>()
        for (stream in streams) {
            if (stream.isDisabled != true) {
                val media =
                    if (stream.kind == "audio") {
                        MediaTrack.Type.Audio().apply {
                            isActive = (isLocal || stream.audioEnabled == true)
                            isEnabled = isActive
                        }
                    } else {
                        MediaTrack.Type.Video().apply {
                            isActive = (isLocal || stream.videoEnabled == true)
                            isEnabled = isActive
                        }
                    }
                // stream.id!! throws when a stream that is not disabled has no id.
                val mediaTrack = MediaTrack(stream.id!!, stream.timestamp, media, stream.source)
                // A remote track is also found by its publisher feed and media line.
                mediaTrack.feedId = stream.feedId
                mediaTrack.feedMId = stream.feedMId
                mediaTrack.streamId = stream.streamId
                // Local tracks start connected with state CONNECTED and keep the stream's tag.
                // Remote tracks start with isConnected false, so the mute paths reject them until
                // isConnected is set.
                if (isLocal) {
                    mediaTrack.state = MediaTrack.State.CONNECTED
                    mediaTrack.isConnected = true
                    mediaTrack.tag = stream.tag
                } else {
                    mediaTrack.isConnected = false
                }
                mediaTracksList.add(mediaTrack)
            }
        }
        return mediaTracksList
    }

    /**
     * A missing stream for the track's timestamp and id gives the failure callback
     * MediaTrackDisconnectedError. A Failure result goes through reportFailureResult. Any other
     * non-success result calls neither callback.
     */
    private suspend fun changeVideoTrackState(
        isActive: Boolean,
        mediaTrack: MediaTrack,
        success: (() -> Unit)?,
        failure: ((MemberError) -> Unit)?
    ) {
        val track = streamInfoEvent.streams.firstOrNull {
            it.timestamp == mediaTrack.timestamp && it.id == mediaTrack.id
        } ?: run {
            withContext(Dispatchers.Main) {
                failure?.invoke(
                    MediaTrackDisconnectedError(
                        "MediaTrack cannot be ${if (isActive) "unmuted" else "muted"}.",
                        "MediaTrack disconnected."
                    )
                )
            }
            return
        }

        val result = memberPlugin.changeVideoState(isLocal, memberConnection.connectionId, isActive, track)
        when (result) {
            is MediaResult.Success -> {
                setTrackMuted(track.mid!!, isActive)
                // A local member's requested state also becomes its active flag; a remote track
                // keeps its current active flag and only isEnabled changes. Example: unmuting a
                // remote video whose isActive is true passes isEnabled=true and isActive=true.
                val isLocalVideoActive = if (isLocal) isActive else mediaTrack.type.isActive
                val updatedMediaTrack =
                    updateVideoTrackState(mediaTrack.timestamp, mediaTrack.id, isActive, isLocalVideoActive)
                // success runs before the listener is told. A null result, meaning the track is
                // missing or not connected, skips the notice.
                withContext(Dispatchers.Main) { success?.invoke() }
                updatedMediaTrack?.let { notifyMediaTrackStateChanged(isLocal, it) }
            }

            is MediaResult.Failure -> {
                reportFailureResult(failure, "VIDEO_PROPERTY_CHANGE", result)
            }

            else -> {}
        }
    }

    /**
     * Example: a remote track with isEnabled false and isActive true is reported as disabled,
     * while the same flags on a local track are reported as enabled.
     */
    suspend fun notifyMediaTrackStateChanged(isLocalTrack: Boolean, mediaTrack: MediaTrack) {
        withContext(Dispatchers.Main) {
            // Local tracks report their active state, remote tracks their enabled state.
            val isStreamBlock =
                if (isLocalTrack) mediaTrack.type.isActive
                else mediaTrack.type.isEnabled
            if (isStreamBlock) {
                listener?.onTrackEnabled(mediaTrack)
            } else {
                listener?.onTrackDisabled(mediaTrack)
            }
        }
    }

    /**
     * Returns without building an error when there is no callback. Response keeps its code and
     * mediaError, Error keeps only its mediaError, and Thrown keeps only the throwable's message.
     * Each message is the action name followed by " media event failed.".
     */
    suspend fun reportFailureResult(
        failure: ((MemberError) -> Unit)?,
        action: String,
        failureResult: MediaResult.Failure
    ) {
        if (failure == null) return
        val error =
            when (failureResult) {
                is MediaResult.Failure.Response -> {
                    MediaEventMessage.Failure(
                        failureResult.code,
                        "$action media event failed.",
                        failureResult.mediaError
                    )
                }

                is MediaResult.Failure.Error -> {
                    MediaEventMessage.Failure(message = "$action media event failed.", mediaError = failureResult.mediaError)
                }

                is MediaResult.Failure.Thrown -> {
                    MediaEventMessage.Error("$action media event failed.", failureResult.throwable.message)
                }
            }
        withContext(Dispatchers.Main) { failure(error) }
    }

    /**
     * Mirrors changeVideoTrackState. The difference lies in updateAudioTrackState, which also
     * passes the combined state to updateMediaTrack.
     */
    suspend fun changeAudioTrackState(
        isActive: Boolean,
        mediaTrack: MediaTrack,
        success: (() -> Unit)?,
        failure: ((MemberError) -> Unit)?
    ) {
        val track = streamInfoEvent.streams.firstOrNull {
            it.timestamp == mediaTrack.timestamp && it.id == mediaTrack.id
        } ?: run {
            withContext(Dispatchers.Main) {
                failure?.invoke(
                    MediaTrackDisconnectedError(
                        "MediaTrack cannot be ${if (isActive) "unmuted" else "muted"}.",
                        "MediaTrack disconnected."
                    )
                )
            }
            return
        }

        val result = memberPlugin.changeAudioState(isLocal, memberConnection.connectionId, isActive, track)
        when (result) {
            is MediaResult.Success -> {
                setTrackMuted(track.mid!!, isActive)
                val isLocalAudioActive = if (isLocal) isActive else mediaTrack.type.isActive
                val updatedMediaTrack =
                    updateAudioTrackState(mediaTrack.timestamp, mediaTrack.id, isActive, isLocalAudioActive)
                withContext(Dispatchers.Main) { success?.invoke() }
                updatedMediaTrack?.let { notifyMediaTrackStateChanged(isLocal, it) }
            }

            is MediaResult.Failure -> {
                reportFailureResult(failure, "AUDIO_PROPERTY_CHANGE", result)
            }

            else -> {}
        }
    }

    /**
     * A non-null isActive sets isEnabled, and isActiving always sets isActive, under the lock.
     * This happens even when the track is not connected; then null is returned and
     * updateMediaTrack is not called. Example: isActive=false and isActiving=true leave the track
     * enabled false, active true, and pass false to updateMediaTrack.
     */
    suspend fun updateAudioTrackState(
        timestamp: Long,
        id: String,
        isActive: Boolean?,
        isActiving: Boolean
    ): MediaTrack? {
        val mediaTrack = mediaTracks.withLock { tracks ->
            val found = tracks.firstOrNull { it.timestamp == timestamp && it.id == id }
            if (found != null) {
                if (isActive != null) {
                    found.type.isEnabled = isActive
                }
                found.type.isActive = isActiving
            }
            found
        } ?: return null
        if (!mediaTrack.isConnected) {
            return null
        }
        val track = streamInfoEvent.streams.firstOrNull {
            it.timestamp == timestamp && it.id == id
        }
        if (track != null) {
            updateMediaTrack(
                track.feedId,
                track.timestamp,
                track.id!!,
                mediaTrack.type.isEnabled && mediaTrack.type.isActive
            )
        }
        return mediaTrack
    }

    /**
     * Uses the same flag rule as the audio version but never calls updateMediaTrack. Returns null
     * when the track is missing or not connected, after its flags are set.
     */
    suspend fun updateVideoTrackState(
        timestamp: Long,
        id: String,
        isActive: Boolean?,
        isActiving: Boolean
    ): MediaTrack? {
        val mediaTrack = mediaTracks.withLock { tracks ->
            tracks.firstOrNull { it.timestamp == timestamp && it.id == id }
        } ?: return null
        if (isActive != null) {
            mediaTrack.type.isEnabled = isActive
        }
        mediaTrack.type.isActive = isActiving
        if (!mediaTrack.isConnected) {
            return null
        }
        return mediaTrack
    }

    /**
     * [updateAudioTrackState] for the track of the media line [feedMId] of feed [feedId]; null when
     * the member has no such track.
     */
    suspend fun updateAudioState(feedId: Long?, feedMId: String?, isActive: Boolean?, isActiving: Boolean): MediaTrack? {
        // The match uses ==, so null feedId and feedMId arguments match the first track whose two
        // fields are both null.
        val mediaTrack = mediaTracks.withLock { tracks ->
            tracks.firstOrNull { it.feedId == feedId && it.feedMId == feedMId }
        } ?: return null
        return updateAudioTrackState(mediaTrack.timestamp, mediaTrack.id, isActive, isActiving)
    }

    /**
     * [updateVideoTrackState] for the track of the media line [feedMId] of feed [feedId]; null when
     * the member has no such track.
     */
    suspend fun updateVideoState(feedId: Long?, feedMId: String?, isActive: Boolean?, isActiving: Boolean): MediaTrack? {
        val mediaTrack = mediaTracks.withLock { tracks ->
            tracks.firstOrNull { it.feedId == feedId && it.feedMId == feedMId }
        } ?: return null
        return updateVideoTrackState(mediaTrack.timestamp, mediaTrack.id, isActive, isActiving)
    }

    /** A media event of the member's streams was handled; it is logged with its payload. */
    fun onMediaEvent(event: EventType, payload: String) {
        debugLogNamed("MemberId-$memberId") { "Media event $event: $payload" }
    }

    /**
     * Blocks the calling thread until the lock yields a copy. The returned list is a snapshot that
     * later adds or clears do not change.
     */
    override fun getMediaTracks(): List<MediaTrack> {
        return runBlocking {
            mediaTracks.withLock { it.toList() }
        }
    }
}
