package unnamed

import android.util.Log
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.webrtc.SessionDescription

/**
 * The user's audio in a MIXED room: a publisher on the media server's AUDIOBRIDGE plugin. It
 * attaches a handle (INIT_PLUGIN), joins it to the room (MAP_ROOM_TO_PLUGIN), opens a WebRTC
 * connection through [connectionFactory] with [AudioBridgeWebRtcOutput] as its output, publishes
 * its offer (PUBLISH_STREAM) and applies the server's answer; WEBRTC_UP on the handle means the
 * audio flows. Its listener ([audioBridgeListener]) hears the course and the errors.
 *
 * @param sessionId the conference's media session (INIT_CONNECTION's id)
 * @param connectionFactory opens and starts the WebRTC connection of a handle (an AUDIOBRIDGE
 *   publisher with the given parameters) with the given output, e.g. a WebRtcConnectionOld
 *   connected as publisher
 */
class AudioBridge(
    val mediator: ConferenceMediator,
    val sessionId: Long,
    private val connectionFactory: (CallParams, RemoteStreamRepository) -> WebRtcConnection,
) : LocalPublisher, AudioBridgeOutput {
    @JvmField
    var audioBridgeListener: AudioBridgeListener? = null

    /** Where the bridge's work and its listener calls run; cancelled at [release]. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Sends the connection's ICE candidates. */
    val audioStreamWebRtcHandler = AudioStreamWebRtcHandler(this)

    @Volatile
    var released = false
        private set

    /** The plugin handle, and the stream the room gave it; -1 until known. */
    @Volatile
    var handleId = -1L

    @Volatile
    var streamId = -1L

    /** Whether the offer sends the user's audio. */
    @Volatile
    var offerFlag = true

    /** The handle once it is joined to the room: only then is there something to publish to. */
    @Volatile
    var session: AudioBridgeSession? = null

    /** The WebRTC connection while one is open. */
    @Volatile
    var activeConnection: WebRtcConnection? = null

    private var flags = 0
    private val disposables = CompositeDisposable()
    private var events: io.reactivex.rxjava3.disposables.Disposable? = null

    @Synchronized
    fun addFlag(flag: Int) {
        flags = flags or flag
    }

    @Synchronized
    fun hasFlag(flag: Int): Boolean = flags and flag == flag

    @Synchronized
    private fun clearFlags() {
        flags = 0
    }

    /** Keeps [disposable] until the bridge is released. */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private fun log(message: String) {
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.i("${javaClass.simpleName}-${System.identityHashCode(this)}", message)
        }
    }

    /** INIT_PLUGIN succeeded: the handle is joined to the room. */
    fun onInitPlugin(response: InitPluginResponse) {
        if (released) {
            return
        }
        handleId = response.handleId
        val config = mediator.config
        val body = MapRoomToPluginBody(
            true,
            1,
            config.session.id,
            config.user.id,
            offerFlag,
            false,
            false,
            RequestOptions.API_VERSION,
        )
        post(
            "MAP_ROOM_TO_PLUGIN",
            "map_room_to_plugin/join_a_room_in_plugin_for_publisher",
            handleId,
            body,
            ErrorHandler(RequestSizeLambda(this)),
            IncomingMessageHandler(this),
        )
    }

    /** MAP_ROOM_TO_PLUGIN succeeded: the handle's events are observed and the connection opens. */
    fun onMapRoomToPlugin(event: MapRoomToPluginEvent) {
        if (released) {
            return
        }
        streamId = event.streamId
        session = AudioBridgeSession(handleId, event.streamId, true)
        observeEvents(handleId)
        activeConnection = connectionFactory(
            CallParams(handleId, offerFlag, false, MediaSource2.CameraSource),
            AudioBridgeWebRtcOutput(this),
        )
    }

    /** PUBLISH_STREAM's answer: the connection applies it. */
    fun onPublishAnswer(answer: PublishAnswer) {
        log("PUBLISH_STREAM :: answer received")
        activeConnection?.onAnswerReceived(SessionDescription.Type.ANSWER.canonicalForm(), answer.sdp)
    }

    private fun observeEvents(handleId: Long) {
        events?.dispose()
        events = mediator.events().forPlugin(handleId.toString()).createPluginStream(
            PluginType.AUDIOBRIDGE,
            true,
            1,
            handleId,
            { !released },
            "AudioBridge-HandleId-$handleId",
            { event: EventType, _: String ->
                when (event) {
                    SignalEvent.WEBRTC_UP -> {
                        addFlag(0x10000000)
                        scope.launch(Dispatchers.Main) { audioBridgeListener?.onIceConnectionReceivingChange() }
                    }
                    SignalEvent.HANG_UP -> scope.launch { if (!hasFlag(0x10000000)) retryConnection() else reconnect() }
                    JanusEvent.DETACH_PLUGIN, JanusEvent.MEDIA_SERVER_DOWN -> scope.launch { reconnect() }
                    else -> log("$event not handled")
                }
                Unit
            },
            { error -> scope.launch { onError(error) } },
        ).addTo(mediator)
    }

    /** A failure of the connection: the listener hears it. */
    suspend fun handleError(error: ConnectionError) {
        log("handleError :: $error")
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            audioBridgeListener?.onDataChannel(StreamConnectError(error.errorMessage, error.logMessage))
        }
    }

    /** A failed request or event stream: the listener hears it. */
    fun onError(error: Throwable) {
        scope.launch(Dispatchers.Main) {
            audioBridgeListener?.onDataChannel(StreamConnectError(error.message, error.cause?.message))
        }
    }

    /** The connection failed before it ever came up: it starts over from a new handle. */
    fun retryConnection() {
        log("retryConnection")
        closeConnection()
        initConnection(this)
    }

    override fun isVideoOn(): Boolean = false

    /** Whether the user's audio is sent: offered, and the connection is up. */
    override fun isAudioOn(): Boolean = offerFlag && hasFlag(0x10000000)

    /** Sends the user's audio or stops it, on the open connection and in later offers. */
    override fun setAudioEnabled(enabled: Boolean) {
        offerFlag = enabled
        activeConnection?.setAudioTrackEnabled2(enabled)
    }

    override fun addListener(listener: AudioBridgeListener) {
        audioBridgeListener = listener
    }

    override fun isConnected(): Boolean = hasFlag(0x10000000)

    override fun getJanusId(): Long = sessionId

    override fun getSubscriberId(): Long = handleId

    /** With the user's audio off at the bridge, the bridge turns it back on itself. */
    override fun requestUnmute(onUnmuted: () -> Any?): Boolean {
        if (offerFlag) {
            return true
        }
        setAudioEnabled(true)
        onUnmuted()
        return false
    }

    /** The connection failed after it was up: it is closed and set up again. */
    override fun reconnect() {
        log("reconnect")
        closeConnection()
        scope.launch(Dispatchers.Main) { audioBridgeListener?.onDisconnect() }
        initConnection(this)
    }

    private fun closeConnection() {
        events?.dispose()
        events = null
        val connection = activeConnection
        activeConnection = null
        session = null
        val handle = handleId
        handleId = -1L
        streamId = -1L
        clearFlags()
        if (handle > 0L) {
            post("DETACH_PLUGIN", "detach_plugin", handle, DetachPluginBody, ErrorHandler { }) { call ->
                awaitTransaction<Unit>(call, JanusEvent.DETACH_PLUGIN, null) {}
            }
        }
        if (connection != null) {
            scope.launch { connection.releaseConnection { log("released connection of $it") } }
        }
    }

    /** Ends the bridge: its connection, handle and subscriptions are released. */
    fun release() {
        if (released) {
            return
        }
        closeConnection()
        released = true
        disposables.dispose()
        audioStreamWebRtcHandler.release()
    }

    /** Posts the AUDIOBRIDGE operation [operation] for [handle] ([action]: the step's tag). */
    fun post(
        operation: String,
        action: String,
        handle: Long?,
        body: EventParams,
        errorListener: ErrorListener,
        onReply: (ApiTransaction) -> Any?,
    ) {
        val config = mediator.config
        val message = pluginMessage(operation, action, sessionId, handle, body, "AUDIOBRIDGE")
        MediaApiCall(
            ApiLogInfo("AUDIOBRIDGE", operation, handle),
            mediaConnectionUrl(config),
            buildHeaders(config),
            MediaRequestBody(config.server.baseUrl, config.session.id, RequestPayload(null, message), RequestOptions()),
            mediator.socket,
            null,
            false,
            "AudioBridge-$operation",
            mediator.apiLogger,
            RequestErrorCallback(errorListener),
            null,
            onReply,
        )
    }

    /** Runs [callback] (which marks the failed step) before the error reaches the listener. */
    inner class ErrorHandler(private val callback: () -> Any?) : ErrorListener {
        override fun onError(errorCode: ErrorCode) {
            callback()
            onError(Throwable(errorCode.buildMessage()))
        }
    }

    companion object {
        /** Starts (or starts again) [bridge]'s connection from INIT_PLUGIN. */
        @JvmStatic
        fun initConnection(bridge: AudioBridge) {
            if (bridge.released) {
                return
            }
            val body = InitPluginBody("AUDIOBRIDGE", RequestOptions.API_VERSION, null, true, null, 1)
            bridge.post(
                "INIT_PLUGIN",
                "init_audiobridge_plugin_publisher",
                null,
                body,
                bridge.ErrorHandler(ResizeAction(bridge)),
                MessageSender(bridge),
            )
        }
    }
}

/** The audio bridge's handle joined to the room: its [handleId], [streamId] and that it publishes. */
class AudioBridgeSession(val handleId: Long, val streamId: Long, val isPublisher: Boolean?)
