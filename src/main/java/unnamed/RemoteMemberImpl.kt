/*
 * Tracks the media of one remote participant: it keeps the publisher's stream list
 * (streamInfoEvent.streams) and a lock-guarded list of media tracks built from it, and moves each
 * track through the connecting, connected and disconnected states as the stream controller reports
 * results. Most entry points launch on the member's coroutine scope, change shared state under one
 * of several mutexes, then call the listener on the main dispatcher. initMutex orders the
 * listener's first snapshot in initialize against later stream-received and dropped callbacks.
 * Media events for each feed arrive through a plugin stream whose disposable is kept by feed id.
 * Dropping a feed removes its streams, tracks and disposable, and the member is torn down once no
 * stream is left.
 */
package unnamed

import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap

/**
 * An implementation of [RemoteMember] for the remote members.
 *
 * @param mediator The [Mediator] for the remote member.
 * @param streamInfoEvent The [StreamInfoEvent] for the remote member.
 * @param streamController The [StreamController] for managing feeds.
 */
internal class RemoteMemberImpl(
    mediator: Mediator,
    streamInfoEvent: StreamInfoEvent,
    private val streamController: StreamController,
    memberPlugin: MemberPlugin,
    coroutineScope: CoroutineScope,
) : MediaMember(
    mediator = mediator,
    isLocal = false,
    streamInfoEvent = streamInfoEvent,
    memberConnection = streamController,
    memberPlugin = memberPlugin,
    coroutineScope = coroutineScope,
), RemoteMember, StreamConnectionListener {

    /**
     * Held while initialize sets the listener and takes its snapshot, and while tracks are added
     * or dropped and reported. A track added at the same time therefore either appears in the
     * snapshot or is delivered afterwards by onStreamReceived, never both.
     */
    private val initMutex = Mutex()

    /**
     * One media-event subscription per feed id. It is written in observeFeedIdForMediaEvent,
     * disposed and removed per feed in onFeedDisconnected, and cleared all at once in
     * disposeMembers.
     */
    internal val feedDisposables = LinkedHashMap<Long, Disposable>()

    /**
     * Held around the stream-list changes and reads in addStreams, getStreams and
     * onFeedDisconnected.
     */
    private val feedMutex = Mutex()

    /**
     * Makes connectStream requests run one at a time.
     */
    private val connectMutex = Mutex()

    /**
     * Makes success and failure batches from the controller run one at a time, so their
     * track-state changes do not interleave.
     */
    private val connectResultMutex = Mutex()

    init {
        // Preinitialize with the stream info.
        val tracks = createMediaTracks(streamInfoEvent.streams)
        // Blocks the constructing thread until the initial tracks are in mediaTracks. The list is
        // therefore filled before initialize or any callback can read it.
        runBlocking(coroutineScope.coroutineContext) {
            mediaTracks.withLock { it += tracks }
        }
    }

    /**
     * Null until initialize sets a RemoteMemberListener. Every callback uses ?., so events that
     * arrive earlier reach no one, except the track list, which initialize replays.
     */
    internal val remoteListener: RemoteMemberListener?
        get() = listener as? RemoteMemberListener

    override fun toString(): String {
        return "RemoteMember(memberId=$memberId, streams=${streamInfoEvent.streams}, mediaTracks=$mediaTracks)"
    }

    /**
     * Sets the listener, then replays the tracks already known in a single onStreamReceived call
     * on the main thread. When there are no tracks, there is no call.
     */
    override fun initialize(listener: RemoteMemberListener) {
        coroutineScope.launch {
            initMutex.withLock {
                this@RemoteMemberImpl.listener = listener
                val tracks = mediaTracks.withLock { it.toList() }
                if (tracks.isNotEmpty()) {
                    // Dispatch the callback on the main thread.
                    withContext(Dispatchers.Main) {
                        listener.onStreamReceived(tracks)
                    }
                }
            }
        }
    }

    /**
     * Same teardown as a feed-triggered disconnect: cancel the scope, then clean up.
     */
    override fun disconnect() = onMemberDisconnected()

    override fun userId(): Long = memberId

    /** The tracks ready on the screen ([setTracks]). */
    @Volatile
    private var readyTracks: List<MediaTrack> = emptyList()

    override fun getTracks(): List<MediaTrack> = readyTracks

    override fun setTracks(mediaTracks: List<MediaTrack>) {
        // Stores a copy, so later changes to the caller's list do not alter what getTracks
        // returns.
        readyTracks = mediaTracks.toList()
    }

    override fun removeScreenShareTrack(mediaTrack: MediaTrack) {
        // Builds a new list without the first element equal to mediaTrack. The @Volatile field
        // then swaps to the new list in one write.
        readyTracks = readyTracks - mediaTrack
    }

    /** The publisher stream the member's streams belong to now, as its stream info names it. */
    private var streamId: String? = null

    fun setStreamId(streamId: String?) {
        this.streamId = streamId
    }

    /**
     * Returns null when createMediaTracks produces no track for the stream.
     */
    override suspend fun createMediaTrack(stream: ConnectedStream): MediaTrack? =
        createMediaTracks(listOf(stream)).firstOrNull()

    /**
     * A remote track that is switched on or off is received or not: its subscription follows the
     * track's state.
     */
    override fun updateMediaTrack(feedId: Long?, timestamp: Long, id: String, isActive: Boolean) {
        // The stream is found by timestamp and id alone. Its own feedId and feedMId drive the
        // subscription, and any missing value ends the call silently.
        val stream = streamInfoEvent.streams.firstOrNull { it.timestamp == timestamp && it.id == id } ?: return
        val feedId = stream.feedId ?: return
        val feedMId = stream.feedMId ?: return
        // isActive decides whether the feed's media line stays subscribed.
        streamController.updateSubscription(stream.handleId, feedId, feedMId, isActive)
    }

    // Nothing to do for a remote member: its media lines are muted by the publisher.
    override fun setTrackMuted(id: String, isActive: Boolean) = Unit

    /**
     * Cancels the scope first so pending launches stop. Cleanup then runs on GlobalScope, because
     * a launch in the cancelled scope would not run.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun onMemberDisconnected() {
        // Cancel all running coroutines.
        coroutineScope.cancel()

        GlobalScope.launch {
            // Remove the member from the stream controller.
            streamController.removeMember(memberId)

            // Dispose all the members.
            disposeMembers()
        }
    }

    suspend fun disposeMembers() {
        // Empties the track list before disposing every per-feed event subscription.
        clearMediaTracks()
        // Dispose all the network feeds and clear disposables.
        feedDisposables.values.forEach(Disposable::dispose)
        feedDisposables.clear()
    }

    /**
     * Appends only while the member still has streams. For example, a member with 2 streams given
     * 1 more ends with 3 and returns true, while a member whose list is empty returns false and
     * adds nothing.
     */
    override suspend fun addStreams(streams: List<ConnectedStream>): Boolean = feedMutex.withLock {
        if (streamInfoEvent.streams.isNotEmpty()) {
            streamInfoEvent.streams += streams
            true
        } else {
            false
        }
    }

    /**
     * Runs the block under feedMutex. The block must not call addStreams or getStreams, because
     * Mutex is not reentrant and the call would suspend forever.
     */
    override suspend fun <T> getStreams(block: List<ConnectedStream>.() -> T): T {
        return feedMutex.withLock {
            block.invoke(streamInfoEvent.streams)
        }
    }

    /**
     * Clears the stream's connection and handle and resets mid to feedMId; the !! throws if
     * feedMId is null. It returns the matching track marked DISCONNECTED, or null when none
     * matches.
     */
    override suspend fun onStreamDisconnected(stream: ConnectedStream): MediaTrack? {
        streamInfoEvent.streams.firstOrNull {
            it.feedId == stream.feedId && it.feedMId == stream.feedMId
        }?.apply {
            connectionId = null
            handleId = null
            mid = feedMId!!
        }

        return mediaTracks.withLock { tracks ->
            tracks.firstOrNull {
                it.feedId == stream.feedId && it.feedMId == stream.feedMId
            }?.apply {
                state = MediaTrack.State.DISCONNECTED
                isConnected = false
            }
        }
    }

    /**
     * Copies the controller's connection details onto the stored stream with the same feed ids. It
     * returns null when the stream or its track is unknown.
     */
    private suspend fun connectStreamInternal(stream: ConnectedStream): MediaTrack? {
        val existing = streamInfoEvent.streams.firstOrNull {
            it.feedId == stream.feedId && it.feedMId == stream.feedMId
        } ?: return null

        existing.connectionId = stream.connectionId
        existing.handleId = stream.handleId
        existing.updateMid(stream.mid)
        // Keep an already known media state.
        when (existing.kind) {
            "audio" -> if (existing.audioEnabled == null) existing.audioEnabled = stream.audioEnabled
            "video" -> if (existing.videoEnabled == null) existing.videoEnabled = stream.videoEnabled
        }

        val track = mediaTracks.withLock { tracks ->
            tracks.firstOrNull {
                it.feedId == stream.feedId && it.feedMId == stream.feedMId
            }?.apply {
                state = MediaTrack.State.CONNECTED
                isConnected = true
                handleId = stream.handleId
            }
        } ?: return null

        // A null flag counts as disabled (== true), and the same value goes to both state
        // arguments.
        val type = track.type
        if (type is MediaTrack.Type.Audio) {
            val enabled = existing.audioEnabled == true
            updateAudioState(track.feedId, track.feedMId, enabled, enabled)
        } else if (type is MediaTrack.Type.Video) {
            val enabled = existing.videoEnabled == true
            updateVideoState(track.feedId, track.feedMId, enabled, enabled)
        }
        return track
    }

    /**
     * Only ICE-restart and audio/video property events are handled; any other event type is
     * ignored.
     */
    internal suspend fun handleMediaEvent(feedId: Long, event: EventType, payload: String) {
        when (event) {
            JanusEvent.ICE_RESTART_NOTIFY -> {
                val json = JsonProvider.json
                // A payload that fails to decode throws out of this method, ending the coroutine
                // that observeFeedIdForMediaEvent launched for it.
                val state = if (json.decodeFromString(IceRestartNotify.serializer(), payload).connected) {
                    ConnectionState.CONNECTED
                } else {
                    ConnectionState.DISCONNECTED
                }
                // The same error object is passed whether the notify reports connected or not.
                val error = ConnectionError(
                    "ICE connection of the peer connection failed.",
                    "IceConnectionState failed.",
                    1,
                )
                val feedStreams = streamInfoEvent.streams.filter { it.feedId == feedId }
                // One notification per handle.
                feedStreams.distinctBy { it.handleId }.forEach {
                    onMediaEvent(JanusEvent.ICE_RESTART_NOTIFY, payload)
                }
                // The reconnection receives every stream of the feed, not one per handle.
                onReconnection(true, state, feedStreams, error)
            }

            JanusEvent.AUDIO_PROPERTY_CHANGE -> {
                val json = JsonProvider.json
                val change = json.decodeFromString(AudioPropertyChange.serializer(), payload)
                val target = json.decodeFromString(FeedReference.serializer(), change.target)
                // Handled only when broadcast is true or the target is forced. For example,
                // broadcast=null with forced=false is dropped.
                if (change.broadcast != true && !target.forced) return

                val stream = streamInfoEvent.streams.firstOrNull {
                    it.feedId == target.feedId && it.feedMId == target.feedMId
                } ?: return
                onMediaEvent(JanusEvent.AUDIO_PROPERTY_CHANGE, payload)
                // Stored on the stream before the track update, so a later connectStreamInternal
                // keeps this value. A null enabled is stored as null and makes the track disabled.
                stream.audioEnabled = change.enabled
                val track = updateAudioState(target.feedId, target.feedMId, null, change.enabled == true)
                if (track != null) {
                    // The broadcast flag is passed on, so forced-only changes are reported as not
                    // broadcast.
                    notifyMediaTrackStateChanged(change.broadcast == true, track)
                }
            }

            JanusEvent.VIDEO_PROPERTY_CHANGE -> {
                val json = JsonProvider.json
                val change = json.decodeFromString(VideoPropertyChange.serializer(), payload)
                val target = json.decodeFromString(FeedReference.serializer(), change.target)
                if (change.broadcast != true && !target.forced) return

                val stream = streamInfoEvent.streams.firstOrNull {
                    it.feedId == target.feedId && it.feedMId == target.feedMId
                } ?: return
                onMediaEvent(JanusEvent.VIDEO_PROPERTY_CHANGE, payload)
                stream.videoEnabled = change.enabled
                val track = updateVideoState(target.feedId, target.feedMId, null, change.enabled == true)
                if (track != null) {
                    notifyMediaTrackStateChanged(change.broadcast == true, track)
                }
            }

            else -> Unit
        }
    }

    /**
     * The renderer goes to the controller only when a stream matches the track's feed ids;
     * otherwise nothing happens.
     */
    override fun renderVideo(track: MediaTrack, renderer: VideoRenderer) {
        coroutineScope.launch {
            validateRenderVideo(track)

            streamInfoEvent.streams.firstOrNull {
                it.feedId == track.feedId && it.feedMId == track.feedMId
            }?.also { stream ->
                streamController.renderVideo(stream, renderer)
            }
        }
    }

    /**
     * Finds the track under the lock, then calls the listener on the main thread in a child
     * coroutine. No matching track means no callback. onVideoDeviceError, onFirstFrameRendered and
     * onFrameResolutionChanged follow the same pattern.
     */
    override fun onFallbackVideoOff(feedId: Long, feedMId: String, reason: String) {
        coroutineScope.launch {
            mediaTracks.withLock { tracks ->
                tracks.firstOrNull {
                    it.feedId == feedId && it.feedMId == feedMId
                }
            }?.also { mediaTrack ->
                launch(Dispatchers.Main) {
                    remoteListener?.onFallbackVideoOff(mediaTrack, reason)
                }
            }
        }
    }

    /**
     * Each event is handled in a new coroutine on the member's scope, so events stop being handled
     * once the scope is cancelled.
     */
    override fun observeFeedIdForMediaEvent(feedId: Long) {
        coroutineScope.launch {
            val events = mediator.events().forFeed(feedId.toString())
            val disposable = events.createPluginStream(
                PluginType.VIDEOROOM,
                false,
                3,
                feedId,
                { true },
                "g35-MemberId-$memberId",
                { event, payload -> coroutineScope.launch { handleMediaEvent(feedId, event, payload) } },
                { error ->
                    this@RemoteMemberImpl.errorLogNamed("MemberId-$memberId") { "Media event failed: $error" }
                },
            )
            // Stored by feed id so onFeedDisconnected and disposeMembers can dispose it.
            disposable.withDisposable { feedDisposables[feedId] = it }
            disposable.addTo(mediator)
        }
    }

    override fun onVideoDeviceError(feedId: Long, feedMId: String, error: VideoDeviceError) {
        coroutineScope.launch {
            mediaTracks.withLock { tracks ->
                tracks.firstOrNull {
                    it.feedId == feedId && it.feedMId == feedMId
                }
            }?.also { mediaTrack ->
                launch(Dispatchers.Main) {
                    remoteListener?.onVideoDeviceError(mediaTrack, error)
                }
            }
        }
    }

    /**
     * Hands the matching stream to the controller to release; no match does nothing.
     */
    override fun releaseVideo(mediaTrack: MediaTrack) {
        coroutineScope.launch {
            streamInfoEvent.streams.firstOrNull {
                it.feedId == mediaTrack.feedId && it.feedMId == mediaTrack.feedMId
            }?.also {
                streamController.releaseVideo(it)
            }
        }
    }

    override fun onSubscriptionUpdate(handleId: Long?, feedId: Long, feedMId: String, enabled: Boolean) {
        // Passes straight through to the controller; handleId may be null.
        streamController.updateSubscription(handleId, feedId, feedMId, enabled)
    }

    override fun onMediaMuted(mId: String, muted: Boolean) {
        // Nothing to do for a remote member.
    }

    /**
     * Only tracks that are known and not yet connected are marked CONNECTING and mapped to their
     * stream. For example, a request for [A connected, B unconnected, C unknown] calls connect
     * with B's stream alone, and an empty result makes no call. ensureActive stops the loop if the
     * scope is cancelled.
     */
    override fun connectStream(mediaTracks: List<MediaTrack>) {
        coroutineScope.launch {
            connectMutex.withLock {
                val streams = mediaTracks.mapNotNull { track ->
                    ensureActive()
                    this@RemoteMemberImpl.mediaTracks.withLock { tracks ->
                        tracks.firstOrNull {
                            it.feedId == track.feedId && it.feedMId == track.feedMId && !it.isConnected
                        }?.apply {
                            state = MediaTrack.State.CONNECTING
                        }
                    }?.let { connecting ->
                        streamInfoEvent.streams.firstOrNull {
                            it.feedId == connecting.feedId && it.feedMId == connecting.feedMId
                        }
                    }
                }
                if (streams.isNotEmpty()) {
                    streamController.connect(streams)
                }
            }
        }
    }

    /**
     * The listener receives only the tracks that connectStreamInternal found. Each is then
     * reported with notifyMediaTrackStateChanged(true, …) after the listener returns.
     */
    override fun onConnectStreamSuccess(streams: List<ConnectedStream>) {
        coroutineScope.launch {
            connectResultMutex.withLock {
                this@RemoteMemberImpl.debugLogNamed("MemberId-$memberId") { "onConnectStreamSuccess: $streams" }
                val connected = streams.mapNotNull {
                    ensureActive()
                    connectStreamInternal(it)
                }
                // Dispatch the callback on the main thread.
                withContext(Dispatchers.Main) {
                    remoteListener?.onConnectStreamSuccess(connected)
                }
                connected.forEach {
                    ensureActive()
                    notifyMediaTrackStateChanged(true, it)
                }
            }
        }
    }

    /**
     * Matching tracks become DISCONNECTED while isConnected is left as it was. The listener call
     * is launched without waiting for it.
     */
    override fun onConnectStreamFailure(streams: List<ConnectedStream>, cause: StreamConnectError) {
        coroutineScope.launch {
            connectResultMutex.withLock {
                this@RemoteMemberImpl.errorLogNamed("MemberId-$memberId") {
                    "onConnectStreamFailure: $streams, cause: $cause"
                }
                val failed = streams.mapNotNull { stream ->
                    ensureActive()
                    mediaTracks.withLock { tracks ->
                        tracks.firstOrNull { mediaTrack ->
                            mediaTrack.feedId == stream.feedId && mediaTrack.feedMId == stream.feedMId
                        }
                    }?.apply {
                        state = MediaTrack.State.DISCONNECTED
                    }
                }
                launch(Dispatchers.Main) {
                    remoteListener?.onConnectStreamFailure(failed, cause)
                }
            }
        }
    }

    override fun onFirstFrameRendered(feedId: Long, feedMId: String) {
        coroutineScope.launch {
            mediaTracks.withLock { tracks ->
                tracks.firstOrNull {
                    it.feedId == feedId && it.feedMId == feedMId
                }
            }?.also { mediaTrack ->
                launch(Dispatchers.Main) {
                    remoteListener?.onFirstFrameRendered(mediaTrack)
                }
            }
        }
    }

    override suspend fun onStreamReceived(streams: List<ConnectedStream>) {
        // Suspends the caller until tracks are added and the listener has run. When no tracks are
        // created, there is neither locking nor a callback.
        withContext(coroutineScope.coroutineContext) {
            this@RemoteMemberImpl.debugLogNamed("MemberId-$memberId") {
                "onStreamReceived: $streams, member: ${this@RemoteMemberImpl}"
            }
            val added = createMediaTracks(streams)

            if (added.isEmpty()) return@withContext

            initMutex.withLock {
                // Add to stack.
                mediaTracks.withLock { tracks -> tracks += added }

                // Dispatch the callback on the main thread.
                withContext(Dispatchers.Main) {
                    remoteListener?.onStreamReceived(added)
                }
            }
        }
    }

    /**
     * Removes the first track matching the stream's feed ids. If none matches, nothing is
     * reported.
     */
    override fun onStreamDropped(stream: ConnectedStream) {
        coroutineScope.launch {
            this@RemoteMemberImpl.debugLogNamed("MemberId-$memberId") {
                "onStreamDropped: $stream, member: ${this@RemoteMemberImpl}"
            }
            val dropped = mediaTracks.withLock { tracks ->
                // Remove from stack.
                tracks.firstOrNull {
                    it.feedId == stream.feedId && it.feedMId == stream.feedMId
                }?.also {
                    tracks.remove(it)
                }
            } ?: return@launch

            // Reported under initMutex so the drop cannot slip between initialize setting the
            // listener and taking its snapshot.
            initMutex.withLock {
                // Dispatch the callback on the main thread.
                withContext(Dispatchers.Main) {
                    remoteListener?.onStreamsDropped(listOf(dropped))
                }
            }
        }
    }

    override fun onFeedDisconnected(feedId: Long) {
        coroutineScope.launch {
            this@RemoteMemberImpl.debugLogNamed("MemberId-$memberId") { "onFeedDisconnected: $feedId" }
            feedMutex.withLock {
                // Remove all streams that have same feed id.
                val streams = streamInfoEvent.streams
                // Removes every stream of the feed, e.g. both the audio and video streams sharing
                // feedId 5.
                streams -= streams.filter { it.feedId == feedId }.toSet()
            }

            val removed = mediaTracks.withLock { tracks ->
                // Remove from stack.
                tracks.filter {
                    it.feedId == feedId
                }.also {
                    tracks -= it.toSet()
                }
            }

            // Ends the feed's media-event subscription, if one was observed.
            feedDisposables[feedId]?.dispose()
            feedDisposables.remove(feedId)

            if (removed.isNotEmpty()) {
                initMutex.withLock {
                    // Dispatch the callback on the main thread.
                    withContext(Dispatchers.Main) {
                        remoteListener?.onStreamsDropped(removed)
                    }
                }
            }

            // Once the last feed is gone, the member is torn down. That cancels this coroutine's
            // own scope, but the cleanup continues on GlobalScope.
            val empty = feedMutex.withLock { streamInfoEvent.streams.isEmpty() }
            if (empty) {
                onMemberDisconnected()
            }
        }
    }

    override fun onFrameResolutionChanged(feedId: Long, feedMId: String, width: Int, height: Int, rotation: Int) {
        coroutineScope.launch {
            mediaTracks.withLock { tracks ->
                tracks.firstOrNull {
                    it.feedId == feedId && it.feedMId == feedMId
                }
            }?.also { mediaTrack ->
                launch(Dispatchers.Main) {
                    remoteListener?.onFrameResolutionChanged(mediaTrack)
                }
            }
        }
    }

    /**
     * Builds a remote member from a stream-info event and the controller that will connect its
     * feeds.
     */
    fun interface RemoteMemberFactory {

        /**
         * Creates an instance of [RemoteMemberImpl].
         *
         * @param streamInfo The [StreamInfoEvent].
         * @param streamController The [StreamController].
         *
         * @return a new instance of [RemoteMemberImpl].
         */
        fun create(
            streamInfo: StreamInfoEvent,
            streamController: StreamController,
        ): RemoteMemberImpl
    }
}
