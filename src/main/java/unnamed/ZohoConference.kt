package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import com.studymetro.attendee.R
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.webrtc.EglBase
import org.webrtc.PeerConnectionFactory

internal open class ZohoConference(builder: SessionHandler.SessionBuilder): ConferenceMediator, ConferenceApi, ConferenceChannelListener, RemoteMemberOutput {

    /**
     * A single-thread dispatcher runs the listener coroutines one at a time, so state-flag updates
     * and state changes never interleave. SupervisorJob keeps one failed coroutine from cancelling
     * the others.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    internal val lifecycle: Lifecycle = builder.lifecycleOwner?.lifecycle ?: ProcessLifecycleOwner.get().lifecycle
    override val zcConfig: MediatorConfig = builder.connectionStore
    override val context: Context = builder.context
    private val sessionListener = builder.errorHandler
    private val retryPolicy = AutoRetryPolicy { maxRetries }
    override val engine by lazy {
        // The first access to engine blocks the calling thread until MonitorDataManagerJob()
        // returns.
        runBlocking {
            MonitorDataManagerJob().run()
        }
    }
    var transportType = CommunicationChannel.WEBSOCKET
    /**
     * The state starts at FAILED until a request or listener callback sets another value.
     */
    private val mutableConferenceStateFlow: MutableStateFlow<SessionState> = MutableStateFlow(SessionState.FailedState.INSTANCE)
    private var currentUserName: String? = null
    /**
     * Throws until getUserDetails has decoded a name.
     */
    override val userName: String
        get() = currentUserName!!
    var currentMediaSession: MediaOptions? = null
    override val mediaSession: MediaOptions
        get() = currentMediaSession!!
    var currentMediaChannel: PeerConnectionManager? = null
    override val mediaChannel: PeerConnectionManager
        get() = currentMediaChannel!!
    override var isActive: Boolean = false
    var channelMediator: TransactionChannel? = null
    override var maxRetries = 2
    var cameraController: CameraController? = null
    private val userDeletedState = MutableStateFlow(false)
    /**
     * Both channel flags start true, so until one is set false the combined condition turns on the
     * user-deleted flag alone.
     */
    private val communicationClosedState = MutableStateFlow(true)
    internal val mediaClosedState = MutableStateFlow(true)
    var channelCallback: ((ChannelMessage) -> Unit)? = null
    var mediaServerListener: ((CameraController) -> Unit)? = null
    var disposables: CompositeDisposable? = null
    override val conferenceStateFlow: StateFlow<SessionState>
        get() = mutableConferenceStateFlow

    init {
        zcConfig.context = context
        val combinedFlow = combine(
            userDeletedState,
            communicationClosedState,
            mediaClosedState
        ) { userDeletedState, communicationClosedState, mediaClosedState ->
            debugLog {
                "combine() emitted with userDeleted=$userDeletedState, " +
                "communicationChannelClosed=$communicationClosedState, " +
                "medialChannelClosed=$mediaClosedState"
            }
            // combine re-evaluates whenever any of the three flags changes. Only a true result
            // passes the filter below and sets the state.
            userDeletedState && communicationClosedState && mediaClosedState
        }

        // Switches the state once the user is deleted and both channels are closed.
        combinedFlow
            .filter { it }
            .onEach { setConferenceState(SessionState.ConnectedState.INSTANCE) }
            .launchIn(scope)
    }

    /**
     * The session counts as finished in either CLOSED or CONNECTED.
     */
    override val isFinished: Boolean
        get() = conferenceState == SessionState.ClosedState.INSTANCE || conferenceState == SessionState.ConnectedState.INSTANCE

    override fun addDisposable(disposable: Disposable) {
        // Nothing is recorded while disposables is null.
        disposables?.add(disposable)
    }

    internal suspend fun determineMediaServer(
        success: suspend (MediaResult.Success<String>) -> Unit, 
        failure: suspend (MediaResult.Failure) -> Unit
    ) {
        withContext(Dispatchers.Main) {
            sessionListener.onConferenceStateChanged(SessionState.ConnectingState.INSTANCE)
        }
        val requestInfo = RequestInfo(taskInfo = "DETERMINE_MEDIA_SERVER")
        val taskInfo = TaskInfo(taskEvent = TaskEvent("DETERMINE_MEDIASERVER"))
        // Fills the resource template with the account info and user ID, in that order.
        val serverUrl = String.format(zcConfig(R.string.room_determine_media_server), zcConfig.room.id, zcConfig.user.id)
        val layer = buildClientInfo(zcConfig)
        val config = RequestConfig(
            taskConfig = taskInfo, 
            endpoint = EndpointConfig(Endpoint("determine_mediaserver", "SERVER")), 
            response = ResponseConfig(options = ResponseOptions(null))
        )
        val requestBody = ServerRequest(
            zcConfig.service.id,
            zcConfig.room.id,
            ServerSpec(
                version = layer.version, 
                config = config
            ),
            layer
        )
        // The header array alternates name and value, so entries must stay paired.
        when (val result = RequestExecutor.request<Unit, String>(
            info = requestInfo,
            api = engine, 
            url = serverUrl, 
            method = 2, 
            body = requestBody.build(), 
            headers = *arrayOf(
                "serviceId", zcConfig.service.id, 
                "userToken", zcConfig.user.token.orEmpty(), 
                "Accept", "*/*", 
                "user-agent", "ZohoConference_Android_SDK/V2_9_12_BETA01 (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER}, ${Build.MODEL};)"
            )
        )) {
            is MediaResult.Success<String> -> success(result)
            is MediaResult.Failure -> failure(result)
        }
    }

    internal suspend fun getRoomDetails(
        success: suspend () -> Unit, 
        failure: suspend (MediaResult.Failure) -> Unit
    ) {
        val initRoomInfo = RequestInfo(taskInfo = "INIT_ROOM")
        val url = String.format(zcConfig(R.string.get_room), zcConfig.room.id)
        val requestResult: MediaResult<*> = RequestExecutor.request<Unit, String>(
            info = initRoomInfo, 
            api = engine, 
            url = url, 
            method = 1, 
            body = null,
            headers = *buildHeaders(zcConfig)
        )
        when {
            requestResult is MediaResult.Success -> {
                // A missing or non-numeric maxRetries falls back to 2. A null body throws here
                // before the user request is made.
                maxRetries = JsonHolder.json.decodeFromString(RoomResponse.serializer(), requestResult.data!! as String).maxRetries?.toIntOrNull() ?: 2
                // The success callback runs only after both the room and the user requests
                // succeed.
                getUserDetails(success, failure)
            }
            requestResult is MediaResult.Failure -> {
                failure(requestResult)
            }
        }
    }

    internal suspend fun getUserDetails(
        success: suspend () -> Unit, 
        failure: suspend (MediaResult.Failure) -> Unit
    ) {
        val userId = zcConfig.user.id.toString()
        val requestInfo = RequestInfo(taskInfo = "GET_USER_DATA")
        val url = String.format(zcConfig(R.string.room_update_user), zcConfig.room.id, userId)
        val requestResult: MediaResult<*> = RequestExecutor.request<Unit, String>(
            info = requestInfo, 
            api = engine, 
            url = url, 
            method = 1, 
            body = null,
            headers = *buildHeaders(zcConfig)
        )
        when {
            requestResult is MediaResult.Success -> {
                // The user response's data field is itself a JSON string, so it is decoded a
                // second time to get the name.
                currentUserName = JsonHolder.json.decodeFromString(
                    UserDetails.serializer(), 
                    JsonHolder.json.decodeFromString(
                        UserResponse.serializer(), 
                        requestResult.data!! as String
                    ).data
                ).name
                success()
            }
            requestResult is MediaResult.Failure -> {
                failure(requestResult)
            }
        }
    }

    internal suspend fun quitUser(success: () -> Unit) {
        val userID = zcConfig.user.id.toString()
        val request = RequestInfo(taskInfo = "ROOM_EXIT")
        val url = String.format(zcConfig(R.string.room_update_user), zcConfig.room.id, userID)
        val result = RequestExecutor.request<Unit, Any>(
            info = request, 
            api = engine, 
            url = url,
            method = 4, 
            body = null,
            headers = *buildHeaders(zcConfig)
        )
        userDeletedState.value = true
        // Exit continues the same way whether the server accepts or rejects the request.
        if (result is MediaResult.Success<*>) {
            success()
        } else if (result is MediaResult.Failure) {
            success()
        }
    }

    internal fun setConferenceState(state: SessionState) {
        debugLog {
            "setConferenceState() called with state=$state"
        }
        mutableConferenceStateFlow.value = state
    }

    override fun onSecondaryMediaServerDown() {
        errorLog {
            "onSecondaryMediaServerDown() called."
        }
    }

    override fun onPrimaryMediaServerDown() {
        scope.launch {
            this@ZohoConference.errorLog {
                "onPrimaryMediaServerDown() called."
            }
            // The server gets 10 seconds. ReconnectingState is set only if isFailed still holds
            // after the wait.
            delay(10000)
            if (isFailed) {
                setConferenceState(SessionState.ReconnectingState(MediaServerFailure("Primary media server corresponding to the audio/video conference failed.")))
            }
        }
    }

    override fun onCommunicationChannelClosed() {
        scope.launch {
            this@ZohoConference.debugLog {
                "onCommunicationChannelClosed() called."
            }
            communicationClosedState.value = true
        }
    }

    /**
     * Throws when channelMediator is null or is not a CommunicationChannelMediator.
     */
    override val communicationChannel: TransactionChannel
        get() = channelMediator as TransactionChannel

    /**
     * Yields null instead of throwing when cameraController is not a ConferenceEventListener.
     */
    val mediaServerConnection: ConferenceEventListener?
        get() = cameraController as? ConferenceEventListener

    override fun onCommunicationChannelFailed(message: String) {
        scope.launch {
            this@ZohoConference.errorLog {
                "onCommunicationChannelFailed() called with message=$message."
            }
            val connectionManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // A missing connectivity service or no active network counts as disconnected.
            val isNetWorkConnected = connectionManager?.activeNetworkInfo?.isConnected == true
            val isAutoRetryAllowed = retryPolicy.isAutoRetryAllowed
            debugLog {
                "onCommunicationChannelFailed() called" +
                " with isNetworkConnected=$isNetWorkConnected" +
                ", isAutoRetryAllowed=$isAutoRetryAllowed" +
                ", conferenceState=$conferenceState"
            }
            val cause = ConnectionCause(message)
            // Reconnecting needs both a network and the retry policy's consent. Otherwise the
            // error is reported and the session closes.
            if (isNetWorkConnected && isAutoRetryAllowed) {
                setConferenceState(SessionState.ReconnectingState(cause))
            } else {
                // The session listener is notified on the main thread.
                withContext(Dispatchers.Main) {
                    sessionListener.onConferenceError(cause)
                }
                // CLOSED is set only after the listener's onError has returned on the main thread.
                setConferenceState(SessionState.ClosedState.INSTANCE)
            }
        }
    }

    override fun onMediaChannelClosed() {
        scope.launch {
            this@ZohoConference.debugLog {
                "onMediaChannelClosed() called."
            }
            mediaClosedState.value = true
        }
    }

    internal val conferenceState: SessionState
        get() = mutableConferenceStateFlow.value

    /**
     * Only the CONNECTING state counts as failed.
     */
    override val isFailed: Boolean
        get() = conferenceState == SessionState.ConnectingState.INSTANCE
    /**
     * Opens the conference's event channel over [transport] (the WebSocket by default) and sets
     * the conference up on the media server; each message of the channel goes to [onMessage].
     * Throws IllegalStateException from the channel set-up when the conference was released.
     */
    fun connect(onMessage: (ChannelMessage) -> Unit, transport: CommunicationChannel = transportType) {
        scope.launch {
            CommunicationChannelInitCoroutine(this@ZohoConference, transport, onMessage).run()
        }
    }

    /**
     * Sets the conference up on the media server: finds the conference's media server, then reads
     * the room (its retry limit) and the user. A failed request is reported to the session
     * listener as a connection error and closes the conference.
     */
    internal suspend fun initialize() {
        determineMediaServer(
            success = { result ->
                debugLog { "initialize(): media server determined, response=${result.data}" }
                val applied = runCatching { applyMediaServer(result.data) }
                if (applied.isFailure) {
                    onInitializeFailed(MediaResult.Failure.Thrown(applied.exceptionOrNull()!!))
                } else {
                    getRoomDetails(
                        success = {
                            debugLog { "initialize(): room and user read, userName=$currentUserName" }
                            openChannel()
                        },
                        failure = ::onInitializeFailed,
                    )
                }
            },
            failure = ::onInitializeFailed,
        )
    }

    /**
     * Keeps the media server and the session DETERMINE_MEDIASERVER answered in the config:
     * {"mediaServer": {"baseUrl", "path"}, "session": {"id", "token", "timeout", "channelId"?}}.
     * Throws when the answer lacks one of them.
     */
    private fun applyMediaServer(response: String?) {
        val answer = JsonHolder.json.parseToJsonElement(requireNotNull(response) { "No media server in the answer." }).jsonObject
        val server = answer.getValue("mediaServer").jsonObject
        val session = answer.getValue("session").jsonObject
        zcConfig.server = MediaServer(
            server.getValue("baseUrl").jsonPrimitive.content,
            server.getValue("path").jsonPrimitive.content,
        )
        zcConfig.session = ServerSession(
            session.getValue("id").jsonPrimitive.content,
            session.getValue("token").jsonPrimitive.content,
            session.getValue("timeout").jsonPrimitive.int,
            session["channelId"]?.jsonPrimitive?.contentOrNull,
        )
    }

    private suspend fun onInitializeFailed(failure: MediaResult.Failure) {
        val cause = ConnectionCause(
            when (failure) {
                is MediaResult.Failure.Response -> "The media server answered with code ${failure.code}."
                is MediaResult.Failure.Error -> "The media server request failed: ${failure.mediaError}."
                is MediaResult.Failure.Thrown -> "The media server could not be reached: ${failure.throwable.message}."
            }
        )
        errorLog { "initialize() failed: ${cause.message}" }
        withContext(Dispatchers.Main) {
            sessionListener.onConferenceError(cause)
        }
        setConferenceState(SessionState.ClosedState.INSTANCE)
    }

    /** Tells the session listener of each state the conference goes to, on the main thread. */
    internal suspend fun onConferenceStateChanged(state: SessionState) {
        withContext(Dispatchers.Main) {
            sessionListener.onConferenceStateChanged(state)
            when (state) {
                // ConnectedState is set once the user is gone and both channels closed (isFinished); the
                // listener hears "connected" when the media session is joined (onSessionJoined).
                SessionState.ConnectedState.INSTANCE -> sessionListener.onConferenceClosed()
                SessionState.ClosedState.INSTANCE -> sessionListener.onConferenceClosed()
                is SessionState.ReconnectingState -> sessionListener.onConferenceReconnecting()
                else -> {}
            }
        }
        // The room releases its parts when the conference goes down; a closed one closes its channel.
        if (state == SessionState.ClosedState.INSTANCE || state is SessionState.ReconnectingState) {
            videoRoom?.let { ConferenceStateObserver(it).observe() }
        }
        if (state == SessionState.ClosedState.INSTANCE) {
            releaseChannel()
        }
    }

    /** The conference's state could not be followed: the session listener hears it. */
    internal suspend fun onConferenceStateError(error: Throwable) {
        errorLog { "onConferenceStateError() called with error=$error" }
        withContext(Dispatchers.Main) {
            sessionListener.onDebugMessage(javaClass.simpleName, "Conference state failed: $error")
        }
    }

    /** A part of the conference failed: logged, and the session listener hears it. */
    override fun reportError(errorType: ErrorType, errorMessage: String) {
        errorLog { "reportError() called with errorType=$errorType, errorMessage=$errorMessage" }
        scope.launch(Dispatchers.Main) {
            sessionListener.onDebugMessage(errorType.name, errorMessage)
        }
    }

    // The conference as its event channel, plugins and members see it (ConferenceMediator).

    override val config: MediatorConfig
        get() = zcConfig

    /** The conference has no socket-mode setting: the channel opens in its default mode. */
    override fun connectionMode(): SocketMode? = null

    override fun prepareSend() {
        debugLog { "prepareSend() called." }
    }

    override fun onResponse() {
        debugLog { "onResponse() called." }
    }

    /** The conference's event channel; made when it is first opened, in [transportType]. */
    private val channelSession: ChannelSessionImpl by lazy {
        ChannelSessionImpl(this, transportType, ChannelEvents(), scope)
    }

    override val socket: SignalingClient by lazy { ChannelSignalingClient(channelSession, engine) }

    private val eventStreams: MediaEventStreams by lazy { ChannelMediaEventStreams(channelSession) }

    override fun events(): MediaEventStreams = eventStreams

    override val apiLogger: ApiLogger = ApiLogger { request, message -> debugLog { "$request: $message" } }

    /** The parts' rx3 subscriptions, disposed when the conference is released. */
    private val partDisposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        partDisposables.add(disposable)
    }

    /** The room of the conference, made when its event channel opens. */
    var videoRoom: VideoRoom? = null
        private set

    private var messagesSubscription: Disposable? = null

    /** What the channel tells the conference. */
    private inner class ChannelEvents : ChannelCallbacks {
        override fun onOpened() {
            scope.launch { onChannelOpened() }
        }

        override fun onClosed() = onCommunicationChannelClosed()

        override fun onError(message: String?) = onCommunicationChannelFailed(message.orEmpty())
    }

    /** Opens the event channel once the media server and session are known; its messages go to [channelCallback]. */
    internal fun openChannel() {
        channelMediator = channelSession.eventChannel()
        if (messagesSubscription == null) {
            messagesSubscription = channelSession.messageSubject().subscribe { data ->
                channelMessageOf(data)?.let { message -> channelCallback?.invoke(message) }
            }
        }
        channelSession.open()
    }

    /**
     * The channel is open: the media channel (the peer connections, on a PeerConnectionFactory)
     * and the room are made, if they are not there yet, and the room goes to [mediaServerListener].
     */
    private fun onChannelOpened() {
        debugLog { "onChannelOpened() called." }
        communicationClosedState.value = false
        if (currentMediaChannel == null) {
            PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions()
            )
            currentMediaChannel = PeerConnectionManager(
                this,
                EglBase.create(),
                { debugLog { "PeerConnectionManager event." } },
                { failure -> reportError(ErrorType.DEVICE, failure.toString()) },
                { message, details -> debugLog { "$message $details" } },
                scope,
            ).also { it.factory = PeerConnectionFactory.builder().createPeerConnectionFactory() }
            mediaClosedState.value = false
        }
        val room = videoRoom ?: VideoRoom(this).also {
            videoRoom = it
            cameraController = it
        }
        mediaServerListener?.invoke(room)
        MediaSessionSetup(this, { error -> onCommunicationChannelFailed(error.message.orEmpty()) }) { event ->
            scope.launch { onSessionJoined(room, event) }
        }.start()
    }

    /** INIT_CONNECTION's answer: the media session's id and ICE servers; null until the session is joined. */
    var initConnectionEvent: InitConnectionEvent? = null
        private set

    /** The media session's id (INIT_CONNECTION's connection id) the room's members address their operations to. */
    var mediaSessionId: Long? = null
        private set

    /** The room's video conference, made with the user's connections on the first INIT_CONNECTION answer. */
    private var videoConference: VideoRoomConference? = null

    /** The user's subscribing connection (the other members' streams); null until INIT_CONNECTION answered. */
    internal var remoteConnection: VideoRoomRemoteConnection? = null
        private set

    /**
     * INIT_CONNECTION answered (before JOIN_SESSION, whose STREAM_INFOs the subscriber must hear), the
     * first time: the room's video conference is made, with the subscribing connection reporting to it
     * and to this conference, and the factory of the user's member (publishing connection) handed to it.
     */
    internal fun onMediaSessionConnected(event: InitConnectionEvent) {
        val room = videoRoom ?: return
        if (videoConference != null) return
        val sessionId = event.connectionId.toLong()
        val conference = VideoRoomConference(room, sessionId, event)
        val eglBase = mediaChannel.eglBase
        val rtc = ConferenceRtcConfigFactory(this, event)
        val sdp = ConferenceSdpObserverFactory(this)
        val sink = ConferenceVideoSinkFactory(eglBase)
        val sub = VideoRoomSubscriberOperations(this, sessionId)
        remoteConnection = VideoRoomRemoteConnection(
            this, event, zcConfig.server.baseUrl, conference, sub,
            { info, controller -> RemoteMemberImpl(this, info, controller, sub, partScope(Dispatchers.Default)) }, this,
            ConferenceRemotePeerConnectionFactory(this, rtc, sdp, sink, scope), scope,
        )
        val pub = VideoRoomPublisherOperations(this, sessionId)
        val peerFactory = CallSessionFactory(
            PeerConnectionDependencies({ this }, { eglBase }, { PluginType.VIDEOROOM }, { rtc }, { sdp }, { sink }, { partScope() })
        )
        val localFactory = ComponentFactory(
            LocalConnectionDependencies({ this }, { event }, { PluginType.VIDEOROOM }, { pub }, { conference }, { peerFactory }, { scope })
        )
        conference.memberFactory = LocalMemberImpl.Factory(this, localFactory, zcConfig.server.baseUrl, scope)
        videoConference = conference
    }

    /**
     * A scope of its own under the conference's, for a part that cancels its scope when it is
     * released (a member, a peer connection); [context] runs it elsewhere than the conference's thread.
     */
    private fun partScope(context: CoroutineContext = EmptyCoroutineContext): CoroutineScope =
        CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job]) + context)

    /**
     * The user joined the media session: its answers are kept, the room gets its video conference
     * (the first time) and the session listener hears that the conference is connected.
     */
    private suspend fun onSessionJoined(room: VideoRoom, event: InitConnectionEvent) {
        initConnectionEvent = event
        mediaSessionId = event.connectionId.toLong()
        if (currentMediaSession == null) currentMediaSession = MediaOptions()
        if (room.conferenceFactory == null) room.conferenceFactory = videoConference ?: VideoRoomConference(room, event.connectionId.toLong(), event)
        withContext(Dispatchers.Main) { sessionListener.onConferenceConnected() }
    }

    /** A frame of the channel as a message: its type (or status, or event) and its event. */
    private fun channelMessageOf(data: ChannelData): ChannelMessage? {
        val frame = runCatching { com.google.gson.JsonParser.parseString(data.text).asJsonObject }.getOrNull() ?: return null
        fun member(name: String): String? = frame.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        val type = member("type") ?: member("status") ?: member("event") ?: return null
        return ChannelMessage(type, member("event") ?: type)
    }

    /** The conference's state as its room reads it. */
    fun currentState(): ConferenceStateInfo = ConferenceStateInfo(
        when {
            isFinished -> ConferenceStatus.CLOSED
            conferenceState is SessionState.ReconnectingState -> ConferenceStatus.RECONNECTING
            else -> ConferenceStatus.UP
        }
    )

    // RemoteMemberOutput: what the remote members' connection tells the conference.

    override fun notifyStreamInfo(localId: String, id: Long, streamId: String?) {
        debugLog { "notifyStreamInfo() called with localId=$localId, id=$id, streamId=$streamId" }
    }

    /** Another member is on stage: the room's listeners hear of it (on the main thread). */
    override fun notifyMediaServerAdded(member: RemoteMemberImpl) {
        scope.launch(Dispatchers.Main) {
            videoRoom?.onPublisherJoined(member)
        }
    }

    /** Closes the event channel and releases the parts' subscriptions. */
    internal fun releaseChannel() {
        messagesSubscription?.dispose()
        messagesSubscription = null
        partDisposables.clear()
        remoteConnection?.let { connection -> scope.launch { connection.clearAll() } }
        if (channelMediator != null) channelSession.close()
    }
}
