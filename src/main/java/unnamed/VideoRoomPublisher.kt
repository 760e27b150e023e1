package unnamed

import android.util.Log
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * The user's publisher in a video room: it attaches a VIDEOROOM handle (INIT_PLUGIN), joins the
 * room as a publisher (MAP_ROOM_TO_PLUGIN), opens a WebRTC connection whose output is a
 * [VideoRoomPublisherObserver] (which publishes the offer, PUBLISH_STREAM, and trickles the
 * candidates) and applies the server's answer; WEBRTC_UP on the handle makes it ready. Mute and
 * video changes go through [BaseVideoRoomMember]; its listeners ([addListener]) hear its course.
 *
 * @param audioEnabled whether the user's audio is published
 * @param videoEnabled whether the user's video is published
 */
class VideoRoomPublisher(
    sessionId: Long,
    userId: Long,
    mediaSource: MediaSource,
    private val initConnectionEvent: InitConnectionEvent,
    @JvmField var audioEnabled: Boolean?,
    @JvmField var videoEnabled: Boolean?,
    mediator: ConferenceMediator,
) : BaseVideoRoomMember(sessionId, userId, mediaSource, mediator), Publisher {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val listeners = mutableListOf<PublisherEventListener>()
    private val connectionListeners = mutableListOf<AudioBridgeListener>()
    private var connection: WebRtcConnection? = null
    private var eventsSubscription: Disposable? = null
    private var stopped = false
    private var closing = false

    /** Sends the connection's ICE candidates. */
    @JvmField
    val iceCandidateSender = IceCandidateSender(mediator, sessionId)

    /** Schedules a retry after an ICE failure before the connection came up. */
    @JvmField
    val scheduler = DelayScheduler(scope)

    /** How long to wait before such a retry, in milliseconds. */
    @JvmField
    val retryDelay = 3000L

    /** Whether the connection being set up replaces one that was up (a reload). */
    @JvmField
    var ready = false

    /** Whether the user had the audio (video) on when the reload began; the new connection turns off what was off. */
    @JvmField
    var audioMuted = false

    @JvmField
    var videoMuted = false

    /** The renderer of the local video, while one is attached. */
    @JvmField
    var renderer: VideoRenderer? = null

    /** The size of the last rendered local frame. */
    @JvmField
    var savedWidth = 0

    @JvmField
    var savedHeight = 0

    /** Whether the published connection carries video. */
    val hasVideoTrack: Boolean get() = videoEnabled == true && connection != null

    /** What the connection's output tells the publisher's listeners. */
    @JvmField
    var callback: PublisherCallback? = object : PublisherCallback {
        override fun onPublisherReady(publisher: VideoRoomPublisher) {
            listeners.forEach { it.onPublisherReady(publisher) }
            connectionListeners.forEach { it.onIceConnectionReceivingChange() }
        }

        override fun onFrameRendered(publisher: VideoRoomPublisher, ratio: String) =
            listeners.forEach { it.onAspectRatioChanged(publisher, ratio) }

        override fun onSdpCreated(description: SessionDescription) = listeners.forEach { it.onLocalSdp(description) }

        override fun onSdpSet(description: SessionDescription) = listeners.forEach { it.onRemoteSdp(description) }

        override fun onConnectionChange(state: PeerConnection.PeerConnectionState) {
            listeners.forEach { it.onConnectionChange(state) }
            connectionListeners.forEach { it.onConnectionChange(state) }
        }

        override fun onIceCandidate(candidate: IceCandidate) {
            listeners.forEach { it.onIceCandidate(candidate) }
            connectionListeners.forEach { it.onIceCandidate(candidate) }
        }

        override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
            listeners.forEach { it.onIceConnectionChange(state) }
            connectionListeners.forEach { it.onIceConnectionChange(state) }
        }
    }

    private var pendingReloaded: (() -> Unit)? = null
    private var pendingReloadFailed: (() -> Unit)? = null

    init {
        isPublisher = true
        audioRequested = audioEnabled == true
        videoRequested = videoEnabled == true
        audio = audioRequested
        video = videoRequested
        start()
    }

    private fun log(message: String) {
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.i("${javaClass.simpleName}-${System.identityHashCode(this)}", message)
        }
    }

    fun isClosing(): Boolean = closing

    fun isStopped(): Boolean = stopped

    /** Attaches a handle and starts publishing (INIT_PLUGIN). */
    private fun start() {
        val source = when (mediaSource) {
            MediaSource.Camera -> 1
            MediaSource.ScreenShare -> 2
            is MediaSource.Custom -> -1
        }
        post(JanusEvent.INIT_PLUGIN, "init_videoroom_plugin_publisher", null,
            InitPluginBody("VIDEOROOM", RequestOptions.API_VERSION, null, true, null, source), 4) { call ->
            awaitTransaction(call, JanusEvent.INIT_PLUGIN, InitPluginResponse.serializer()) { onInitPlugin(it!!) }
        }
    }

    private fun onInitPlugin(response: InitPluginResponse) {
        if (stopped) {
            return
        }
        handleId = response.handleId
        val config = mediator.config
        val source = if (mediaSource == MediaSource.ScreenShare) 2 else 1
        val body = MapRoomToPluginBody(true, source, config.session.id, memberUserId, audioRequested, videoRequested,
            mediaSource == MediaSource.ScreenShare, RequestOptions.API_VERSION)
        post(JanusEvent.MAP_ROOM_TO_PLUGIN, "map_room_to_plugin/join_a_room_in_plugin_for_publisher", handleId, body, 32) { call ->
            awaitTransaction(call, JanusEvent.MAP_ROOM_TO_PLUGIN, MapRoomToPluginEvent.serializer()) { onMapRoomToPlugin(it!!) }
        }
    }

    private fun onMapRoomToPlugin(event: MapRoomToPluginEvent) {
        if (stopped) {
            return
        }
        setStreamId(event.streamId)
        observeEvents(handleId)
        val params = CallParams(handleId, audioRequested, videoRequested, mediaSource.toConnectionSource())
        connection = WebRtcConnectionOld(mediator, initConnectionEvent, params, VideoRoomPublisherObserver(this, handleId),
            mediator.apiLogger).connectToWebRTCPeer(PluginType.VIDEOROOM, true)
    }

    /** PUBLISH_STREAM's answer: the connection applies it. */
    fun onPublishAnswer(answer: PublishAnswer) {
        connection?.onAnswerReceived(SessionDescription.Type.ANSWER.canonicalForm(), answer.sdp)
    }

    @Suppress("UNCHECKED_CAST")
    private fun observeEvents(handleId: Long) {
        eventsSubscription?.dispose()
        eventsSubscription = mediator.events().forPlugin(handleId.toString()).createPluginStream(
            PluginType.VIDEOROOM,
            true,
            2,
            handleId,
            { !stopped },
            "VideoRoom-Publisher-$memberUserId-HandleId-$handleId",
            { event: EventType, payload: String ->
                when (event) {
                    SignalEvent.WEBRTC_UP -> {
                        addFlag(268435456)
                        runOnMain(WebRtcUpContinuation(this, null) as suspend () -> Unit)
                    }
                    SignalEvent.HANG_UP -> if (hasFlag(268435456)) onIceConnectionFailed() else reconnect()
                    JanusEvent.NO_STREAM_FROM_CLIENT, JanusEvent.GOT_STREAM_FROM_CLIENT -> {
                        val status = mediaStatus(event == JanusEvent.NO_STREAM_FROM_CLIENT, payload)
                        runOnMain { listeners.forEach { it.onMediaStatusChanged(status) } }
                    }
                    else -> log("$event not handled")
                }
                Unit
            },
            { error -> onPublisherError(null, PublishFailure.Retryable(error.message)) },
        ).addTo(mediator)
    }

    /** Whether the server gets the user's audio or video, from a (NO|GOT)_STREAM_FROM_CLIENT event's `{"type"}`. */
    private fun mediaStatus(missing: Boolean, payload: String): MediaStatus {
        val event = JsonProvider.json.decodeFromString(
            StreamFromClientEvent.StreamFromClientEventSerializer.INSTANCE,
            payload,
        ) as StreamFromClientEvent
        val audio = event.type == "audio"
        return when {
            missing && audio -> MediaStatus.NO_AUDIO_STREAM_FROM_CLIENT
            missing -> MediaStatus.NO_VIDEO_STREAM_FROM_CLIENT
            audio -> MediaStatus.GOT_AUDIO_STREAM_FROM_CLIENT
            else -> MediaStatus.GOT_VIDEO_STREAM_FROM_CLIENT
        }
    }

    /** Posts the VIDEOROOM operation [event]; a failure sets [errorFlag] and reaches the listeners. */
    private fun post(event: JanusEvent, action: String, handle: Long?, body: EventParams, errorFlag: Int,
                     onReply: (ApiTransaction) -> Unit) {
        val config = mediator.config
        MediaApiCall(
            ApiLogInfo("VIDEOROOM", event.name, handle),
            mediaConnectionUrl(config),
            buildHeaders(config),
            MediaRequestBody(config.server.baseUrl, config.session.id,
                RequestPayload(null, pluginMessage(event.name, action, sessionId, handle, body, "VIDEOROOM")), RequestOptions()),
            mediator.socket,
            null,
            false,
            "${event.name}-VideoRoom-Publisher-$memberUserId",
            mediator.apiLogger,
            RequestErrorCallback(ErrorListener { addFlag(errorFlag) }),
            null,
            onReply,
        )
    }

    /**
     * A failure of the publisher: [errorCode] from a request, or [error] from the connection. The
     * listeners hear it as a [PublisherError].
     */
    fun onPublisherError(errorCode: ErrorCode? = null, error: PublisherError? = null) {
        val reported = error ?: PublishFailure.Retryable(errorCode?.buildMessage())
        log("onPublisherError :: $reported")
        runOnMain { listeners.forEach { it.onPublisherError(reported) } }
        if (ready) {
            runPendingCallbacks(this, false)
        }
    }

    /** The ICE connection failed after it was up: the publisher publishes again. */
    fun onIceConnectionFailed() {
        log("PeerConnection.IceConnectionState.FAILED")
        onPublisherError(null, PublishFailure.Retryable("ICE connection of the peer connection failed."))
    }

    /** Renders the local video into [renderer]. */
    fun renderVideo(renderer: VideoRenderer) {
        this.renderer = renderer
        connection?.setSurfaceView(renderer)
    }

    private fun closeConnection() {
        eventsSubscription?.dispose()
        eventsSubscription = null
        val current = connection
        connection = null
        val handle = handleId
        handleId = -1L
        removeFlag(268435456)
        if (handle > 0L) {
            requestDetachPlugin(mediator, sessionId, handle, ErrorListener { addFlag(131072) }, memberUserId.toString()) {}
        }
        if (current != null) {
            scope.launch { current.releaseConnection { log("released connection of $it") } }
        }
    }

    // Publisher

    override fun addListener(listener: PublisherEventListener) {
        listeners.add(listener)
    }

    /** [listener] hears the connection's course: up, candidates, ICE and connection states, closing. */
    override fun addListener(listener: AudioBridgeListener) {
        connectionListeners.add(listener)
    }

    override fun stop() {
        if (stopped) {
            return
        }
        closing = true
        stopped = true
        closeConnection()
        renderer = null
        runOnMain {
            listeners.forEach { it.onPublisherStopped(this, "stopped") }
            listeners.forEach { it.onPublisherClosed() }
            connectionListeners.forEach { it.onDisconnect() }
        }
    }

    override fun reconnect() {
        if (stopped) {
            return
        }
        ready = true
        audioMuted = isAudioOn()
        videoMuted = isVideoOn()
        closeConnection()
        start()
    }

    override fun isAudioEnabled(): Boolean = audio && publisherAudio

    override fun isVideoEnabled(): Boolean = video && publisherVideo

    override fun isAudioOn(): Boolean = isAudioEnabled()

    override fun isVideoOn(): Boolean = isVideoEnabled()

    override fun setAudioEnabled(enabled: Boolean) {
        if (enabled) unmuteAudio(null, null) else muteAudio(null, null)
    }

    override fun enableAudio(success: () -> Unit, failure: (PublisherError) -> Unit) =
        unmuteAudio({ failure(PublishFailure.Retryable("Unmute audio failed")) }, success)

    override fun disableAudio(success: () -> Unit, failure: (PublisherError) -> Unit) =
        muteAudio({ failure(PublishFailure.Retryable("Mute audio failed")) }, success)

    override fun enableVideo(success: () -> Unit, failure: (PublisherError) -> Unit) =
        turnOnVideo({ failure(PublishFailure.Retryable("Turn on video failed")) }, success)

    override fun disableVideo(success: () -> Unit, failure: (PublisherError) -> Unit) =
        turnOffVideo({ failure(PublishFailure.Retryable("Turn off video failed")) }, success)

    // BaseVideoRoomMember

    override fun onAudioPropertyChanged(state: AudioVideoState) {
        connection?.setAudioTrackEnabled2(state.audio)
    }

    override fun onVideoPropertyChanged(state: VideoState) {
        connection?.onVideoPropertyChanged(VideoPropertyChangeEvent(true, state.video))
    }

    override fun onAudioAvailabilityChanged(available: Boolean) {
        connection?.setAudioTrackEnabled2(available)
    }

    override fun onStreamError(error: Throwable) {
        onPublisherError(null, PublishFailure.Retryable(error.message))
    }

    /** Runs [action] (which marks the failed step) before the error reaches the listeners. */
    inner class ErrorListener(private val action: () -> Any?) : unnamed.ErrorListener {
        override fun onError(errorCode: ErrorCode) {
            action()
            onPublisherError(errorCode, null)
        }
    }

    companion object {
        /** Ends a reload: its success or failure callback runs, once. */
        @JvmStatic
        fun runPendingCallbacks(publisher: VideoRoomPublisher, success: Boolean) {
            val callback = if (success) publisher.pendingReloaded else publisher.pendingReloadFailed
            publisher.pendingReloaded = null
            publisher.pendingReloadFailed = null
            publisher.ready = false
            callback?.invoke()
        }
    }
}

/** What a [VideoRoomPublisher]'s connection output tells the publisher. */
interface PublisherCallback {
    fun onPublisherReady(publisher: VideoRoomPublisher)

    fun onFrameRendered(publisher: VideoRoomPublisher, ratio: String)

    fun onSdpCreated(description: SessionDescription)

    /** The server's answer was applied. */
    fun onSdpSet(description: SessionDescription)

    fun onConnectionChange(state: PeerConnection.PeerConnectionState)

    fun onIceCandidate(candidate: IceCandidate)

    fun onIceConnectionChange(state: PeerConnection.IceConnectionState)
}

/** Runs tasks after a delay in [scope]. */
class DelayScheduler(private val scope: CoroutineScope) {
    fun schedule(delayMillis: Long, task: () -> Any?) {
        scope.launch {
            delay(delayMillis)
            task()
        }
    }
}

/** Retries [publisher]'s connection after an ICE failure before it came up. */
class IceFailureRetry(private val publisher: VideoRoomPublisher) : () -> Unit {
    override fun invoke() {
        if (!publisher.isStopped()) {
            publisher.reconnect()
        }
    }
}

/** Marks a failed PUBLISH_STREAM (flag 8) before the error reaches [publisher]'s listeners. */
class PublishErrorAction(private val publisher: VideoRoomPublisher) : () -> Unit {
    override fun invoke() {
        publisher.addFlag(8)
    }
}

/** Awaits PUBLISH_STREAM's answer and hands it to [publisher]. */
class PublishResponseAction(private val publisher: VideoRoomPublisher) : (ApiTransaction) -> Unit {
    override fun invoke(call: ApiTransaction) {
        awaitTransaction(call, JanusEvent.PUBLISH_STREAM, PublishAnswer.serializer()) { publisher.onPublishAnswer(it!!) }
    }
}
