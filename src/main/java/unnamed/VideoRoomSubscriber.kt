/*
 * Subscribes to one remote member's video-room media through a chain of server requests and a
 * WebRTC connection. startSubscribe sends INIT_PLUGIN; onInitPluginSuccess keeps the handle and
 * sends MAP_ROOM_TO_PLUGIN; onMapRoomToPluginEvent starts the peer connection and watches the
 * handle's events; the connection's local answer goes out as SUBSCRIBE_TO_STREAM. Failing requests
 * and WebRTC callbacks add a flag naming their step, then call onSubscriberError, which acts only
 * on its first call and picks its report from those flags. subscribe is accepted once, reload
 * restarts the chain after a non-forced detach, and a forced detach ends the subscriber for good.
 */
package unnamed

import android.content.Intent
import android.util.Log
import android.view.SurfaceView
import com.studymetro.attendee.R
import io.reactivex.rxjava3.disposables.Disposable
import org.reactivestreams.Subscription
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

open class VideoRoomSubscriber(
    val params: SubscriberParams,
    sessionId: Long,
    userId: Long,
    mediaSource: MediaSource,
    var initConnectionEvent: InitConnectionEvent,
    val output: VideoRoomMemberOutput,
    var iceServerType: IceServerType,
    mediator: ConferenceMediator,
) : BaseVideoRoomMember(sessionId, userId, mediaSource, mediator),
    WebRtcListener,
    Subscriber {

    /**
     * Set by startSubscriberWebRtcConnection after the connection starts and cleared by its
     * onDisposed callback; every use goes through ?. and is skipped while null.
     */
    var peerConnection: WebRtcConnection? = null

    /** 1 once the subscription failed or was detached. */
    var status: Int = 0

    /** The media events of the current handle; replaced when a new handle is observed. */
    var eventsSubscription: Disposable? = null

    /** Whether a reload is running; its callbacks are pending until WebRTC is up again or it fails. */
    var reloading: Boolean = false
    /**
     * Set together by reload; completeReload runs the one that matches the outcome and then clears
     * both, so a finished reload leaves none pending.
     */
    var reloadedCallback: (() -> Unit)? = null
    var reloadFailedCallback: (() -> Unit)? = null

    /** The number of tries of the current subscription. */
    var attempt: Int = 0

    /**
     * The observer passed to subscribe; it is null before that, and notifications made through ?.
     * are then skipped.
     */
    var connectionListener: SubscriberObserver? = null

    /**
     * Sends the connection's local ICE candidates and gathering states to the server for this
     * session.
     */
    val iceCandidateSender: IceCandidateSender

    init {
        // This member receives media rather than publishing it.
        isPublisher = false
        iceCandidateSender = IceCandidateSender(mediator, sessionId)
        // The stream id starts as the params' session id; onMapRoomToPluginEvent replaces it with
        // the one the server returns.
        setStreamId(params.sessionId)
        updatePublisherState(params.audio, params.video)
        // Throws NullPointerException during construction when params.config is null; the value is
        // not kept here.
        params.config!!
    }

    /**
     * Second step of the chain, skipped once detached: keeps the handle the server created and
     * sends MAP_ROOM_TO_PLUGIN with the stream id and the requested audio and video. Its reply
     * goes to MapRoomToPluginResponseHandler; a request error runs MapRoomToPluginErrorFlagSetter
     * and then onSubscriberError.
     */
    fun onInitPluginSuccess(response: InitPluginResponse) {
        if (!isDetached()) {
            val handleId = response.handleId
            // Stored before the request is built because the request, the later event stream, the
            // ICE sender calls and detach all read this property.
            this.handleId = handleId
            val mediator = mediator
            val isScreenShare = mediaSource == MediaSource.ScreenShare
            val errorListener = SubscriberErrorListener(MapRoomToPluginErrorFlagSetter(this))
            val apiLogTag = memberUserId.toString()
            val onResponse = MapRoomToPluginResponseHandler(this)
            val config = mediator.config
            val options = RequestOptions()
            // Camera is sent as 1, screen share as 2 and a custom source as -1, the same codes
            // sendInitPlugin uses.
            val sourceCode = when (mediaSource) {
                MediaSource.Camera -> 1
                MediaSource.ScreenShare -> 2
                is MediaSource.Custom -> -1
            }
            val body = MapRoomToPluginBody(
                false,
                sourceCode,
                config.session.id,
                streamId,
                audioRequested,
                videoRequested,
                isScreenShare,
                options.apiVersion,
            )
            val request = VideoRoomRequest(sessionId, handleId, body)
            val message = VideoRoomMessage(
                ApiHeader(ApiName("MAP_ROOM_TO_PLUGIN"), null),
                ApiContext(ApiSource("map_room_to_plugin/join_a_room_in_plugin_for_subscriber", "SERVER")),
                request,
                "VIDEOROOM",
            )
            val requestBody = MediaRequestBody(config.server.baseUrl, config.session.id, RequestPayload(null, message), options)
            // The URL is the room_handle_user_media_connection string resource formatted with the
            // session id and then the user id; the other requests build it the same way.
            val url = String.format(
                mediator.config.getString(R.string.room_handle_user_media_connection),
                mediator.config.session.id,
                mediator.config.user.id,
            )
            MediaApiCall(
                ApiLogInfo("VIDEOROOM", "MAP_ROOM_TO_PLUGIN", handleId),
                url,
                buildHeaders(mediator.config),
                requestBody,
                mediator.socket,
                null,
                false,
                "MapRoomToPlugin-VideoRoom-Subscriber-$apiLogTag",
                mediator.apiLogger,
                RequestErrorCallback(errorListener),
                null,
                onResponse,
            )
        }
    }

    /**
     * Third step, skipped once detached: adopts the stream id from the event, starts the WebRTC
     * connection and begins observing the handle's media events.
     */
    fun onMapRoomToPluginEvent(event: MapRoomToPluginEvent) {
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.d(
                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                "onSubscriberMapRoomToPluginEventStreamResponse ::\nstreamId=$streamId\neventParams=$event",
            )
        }
        if (!isDetached()) {
            setStreamId(event.streamId)
            // During a reload audio and video keep their current values; otherwise they take the
            // requested ones, e.g. both true after subscribe.
            if (!reloading) {
                audio = audioRequested
                video = videoRequested
            }
            // The connection is started before the events are observed: an SDP_OFFER handled while
            // peerConnection is still null would be lost to the ?. call.
            startSubscriberWebRtcConnection()
            observeMediaEvents(handleId)
        }
    }

    /**
     * Single exit for failures; synchronized so two failing callbacks cannot both pass the
     * isErrorSet check. The first call sets the error flag and status 1 and fails any running
     * reload; later calls return at once. Server codes 428 and 455 go to onNoSuchStream, which
     * reports and detaches. Otherwise the first step flag found, in the order tested below, picks
     * the report; request steps need an errorCode and the two WebRTC steps a webRtcError, and with
     * neither, or no matching flag, nothing is reported.
     */
    @Synchronized
    fun onSubscriberError(errorCode: ErrorCode? = null, webRtcError: WebRtcError? = null) {
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.d(
                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                "onSubscriberError :: [isForceClosing=${isDetached()} / isErrorSet=${isErrorSet()}] :: " +
                    "${errorCode ?: webRtcError} - $streamId",
            )
        }
        if (isErrorSet()) {
            return
        }
        addFlag(65536)
        status = 1
        // The reload's failure callback runs here, before the error itself is reported.
        if (isReloading()) {
            completeReload(false)
        }
        if (errorCode != null && errorCode is ErrorCode.ServerEventError) {
            val code = errorCode.code
            // Example: a ServerEventError with code 455 ends here through onNoSuchStream whatever
            // step flag is set, or silently if the subscriber was force-detached.
            if (code == 428 || code == 455) {
                if (LogConfig.enabled && LogConfig.verbose) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onSubscriberError :: onNoSuchStreamError(${errorCode.message})",
                    )
                }
                if (isDetached()) {
                    return
                }
                onNoSuchStream(NoSuchStreamError(errorCode.code, errorCode.message))
                return
            }
        }
        // Flags are tested in this fixed order, so the earliest set one wins: with flags 4 and 32
        // both set, only the INIT_PLUGIN failure is reported.
        if (hasFlag(4)) {
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.e(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "onSubscriberError :: FLAG :: FLAG_INIT_PLUGIN_ERROR :: $streamId",
                )
            }
            if (errorCode != null) {
                reportError(MediaEventError.Failure(errorCode.code, mediaEventFailedMessage("INIT_PLUGIN"), errorCode.message))
            }
        } else if (hasFlag(32)) {
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.e(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "onSubscriberError :: FLAG :: FLAG_MAP_ROOM_TO_PLUGIN_ERROR :: $streamId",
                )
            }
            if (errorCode != null) {
                reportError(MediaEventError.Failure(errorCode.code, mediaEventFailedMessage("MAP_ROOM_TO_PLUGIN"), errorCode.message))
            }
        } else if (hasFlag(1073741824)) {
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.e(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "onSubscriberError :: FLAG :: FLAG_SUBSCRIBE_TO_STREAM_ERROR :: $streamId",
                )
            }
            if (errorCode != null) {
                reportError(MediaEventError.Failure(errorCode.code, mediaEventFailedMessage("SUBSCRIBE_TO_STREAM"), errorCode.message))
            }
        } else if (hasFlag(67108864)) {
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.e(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "onSubscriberError :: FLAG :: FLAG_WEBRTC_ICE_CANDIDATE_TRICKLE_ERROR :: $streamId",
                )
            }
            if (errorCode != null) {
                reportError(MediaEventError.Failure(errorCode.code, mediaEventFailedMessage("TRICKLE"), errorCode.message))
            }
        } else if (hasFlag(71303168)) {
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.e(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "onSubscriberError :: FLAG :: FLAG_WEBRTC_ICE_CANDIDATE_TRICKLE_ERROR :: $streamId",
                )
            }
            if (errorCode != null) {
                reportError(MediaEventError.Failure(errorCode.code, mediaEventFailedMessage("TRICKLE_COMPLETED"), errorCode.message))
            }
        } else if (hasFlag(32768)) {
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.e(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "onSubscriberError :: FLAG :: FLAG_OPTIMIZED_MOUNT_POINT_ERROR :: $streamId",
                )
            }
            if (errorCode != null) {
                reportError(MediaEventError.Failure(errorCode.code, mediaEventFailedMessage("GET_OPTIMIZED_MOUNT_PT"), errorCode.message))
            }
        } else if (hasFlag(16384)) {
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.e(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "onSubscriberError :: FLAG :: FLAG_WATCH_MOUNT_POINT_ERROR :: $streamId",
                )
            }
            if (errorCode != null) {
                reportError(MediaEventError.Failure(errorCode.code, mediaEventFailedMessage("WATCH_MOUNT_PT"), errorCode.message))
            }
        } else if (hasFlag(8192)) {
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.e(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "onSubscriberError :: FLAG :: FLAG_START_STREAM_ERROR :: $streamId",
                )
            }
            if (errorCode != null) {
                reportError(MediaEventError.Failure(errorCode.code, mediaEventFailedMessage("START_STREAM"), errorCode.message))
            }
        } else if (hasFlag(33554432)) {
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.e(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "onSubscriberError :: FLAG :: FLAG_WEBRTC_SUBSCRIBE_ERROR :: $streamId",
                )
            }
            if (webRtcError != null) {
                // The error must be an ErrorInfo (a track's) or a PeerConnectionError. Any other
                // type throws ClassCastException here.
                reportError(webRtcFailure(if (webRtcError is ErrorInfo) webRtcError else webRtcError as PeerConnectionError))
            }
        } else if (hasFlag(4096)) {
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.e(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "onSubscriberError :: FLAG :: FLAG_WEBRTC_ICE_FAILED_ERROR :: $streamId",
                )
            }
            // onIceConnectionFailed, which adds this flag, passes a PeerConnectionError.
            if (webRtcError != null) {
                reportError(webRtcFailure(webRtcError as PeerConnectionError))
            }
        } else if (hasFlag(131072)) {
            // Set by the error listener that detachPlugin passes with its request.
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.e(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "onSubscriberError :: FLAG :: FLAG_DETACH_PLUGIN_ERROR :: $streamId - discarded",
                )
            }
            if (errorCode != null) {
                reportError(MediaEventError.Failure(errorCode.code, mediaEventFailedMessage("DETACH_PLUGIN"), errorCode.message))
            }
        }
    }

    /**
     * Errors of the event streams go straight to the listener on the calling thread, with no step
     * flag and no isErrorSet check; the throwable's message and its cause's message fill the
     * report.
     */
    override fun onErrorOccurred(throwable: Throwable) {
        connectionListener?.onError(MediaEventError.Failure(null, throwable.message, throwable.cause?.message))
    }

    /**
     * Asks the server to drop the handle; the reply is only logged, and a request error adds flag
     * 131072 before onSubscriberError.
     */
    @Synchronized
    open fun detachPlugin() {
        requestDetachPlugin(
            mediator,
            sessionId,
            handleId,
            SubscriberErrorListener { addFlag(131072) },
            memberUserId.toString(),
        ) { result: ApiTransaction ->
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.i(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "SUBSCRIBER_DETACH_PLUGIN :: done :: $result",
                )
            }
        }
        // Cleared at once rather than on the reply, so a later detach sees no positive handle and
        // sends no second request.
        handleId = -1L
    }

    /**
     * Builds the report text from a step name, e.g. "TRICKLE" gives "TRICKLE media event failed.".
     */
    fun mediaEventFailedMessage(eventType: String): String = "$eventType media event failed."

    /** A WebRTC error as the listener hears it: its code, its message for the user and for the log. */
    private fun webRtcFailure(error: WebRtcError): MemberError =
        MediaEventError.Failure(error.code, error.errorMessage, error.logMessage)

    override fun userId(): Long = memberUserId

    /** Whether the subscriber is finished for good (a forced detach). */
    fun isDetached(): Boolean = !active

    fun isReloading(): Boolean = reloading

    /**
     * First step of the chain: asks the server for a new VIDEOROOM plugin handle. The reply is
     * forwarded over the transaction's open channel with InitPluginResponseHandler as its
     * receiver; a closed or missing channel, or any throw, fails the transaction instead. A
     * request error adds flag 4 before onSubscriberError.
     */
    open fun sendInitPlugin() {
        val mediator = mediator
        val sessionId = sessionId
        val mediaSource = mediaSource
        val layer = params.substream
        // A substream of -1 is sent as null; any other value, e.g. 2, is sent as it is.
        val requestedLayer = if (layer != -1) layer else null
        val errorListener = SubscriberErrorListener { addFlag(4) }
        val apiLogTag = memberUserId.toString()
        val onResponse: (ApiTransaction) -> Unit = { call ->
            val event = JanusEvent.INIT_PLUGIN
            val serializer = InitPluginResponse.serializer()
            try {
                // A null channel and a closed one are both treated as failure below.
                val channel = call.channel?.takeIf { it.isOpen() }
                if (channel != null) {
                    // The topic combines the call's session key, transaction id and the
                    // INIT_PLUGIN event; a null topic throws and lands in the catch below.
                    val topic = ApiTransaction.topicFor(call.sessionKey, call.transactionId, event).topic!!
                    channel.send(topic, call.message, TransactionAckHandler(call), InitPluginResponseHandler(call, serializer, this))
                } else {
                    val errorCode: ErrorCode = ErrorCode.CommunicationError()
                    errorCode.withDetail("Transaction message may not be received.")
                    call.onFailure(TransactionException(errorCode))
                }
            } catch (e: Throwable) {
                // Any throw, such as from a null topic or the send, fails the transaction instead
                // of leaving the callback.
                e.printStackIf(true)
                call.onFailure(e)
            }
        }
        val config = mediator.config
        val options = RequestOptions()
        val sourceCode = when (mediaSource) {
            MediaSource.Camera -> 1
            MediaSource.ScreenShare -> 2
            is MediaSource.Custom -> -1
        }
        val body = InitPluginBody("VIDEOROOM", options.apiVersion, null, false, requestedLayer, sourceCode)
        // No handle exists yet, so the request carries none.
        val request = VideoRoomRequest(sessionId, null, body)
        val message = VideoRoomMessage(
            ApiHeader(ApiName("INIT_PLUGIN"), null),
            ApiContext(ApiSource("init_videoroom_plugin_subscriber", "SERVER")),
            request,
            "VIDEOROOM",
        )
        val requestBody = MediaRequestBody(config.server.baseUrl, config.session.id, RequestPayload(null, message), options)
        val url = String.format(
            mediator.config.getString(R.string.room_handle_user_media_connection),
            mediator.config.session.id,
            mediator.config.user.id,
        )
        MediaApiCall(
            ApiLogInfo("VIDEOROOM", "INIT_PLUGIN"),
            url,
            buildHeaders(mediator.config),
            requestBody,
            mediator.socket,
            null,
            false,
            "InitPlugin-VideoRoom-Subscriber-$apiLogTag",
            mediator.apiLogger,
            RequestErrorCallback(errorListener),
            null,
            onResponse,
        )
    }

    /**
     * Observes the server's events for one handle and acts on each by type; UI-facing work is
     * posted with runOnMain and detach work goes to the background. Any earlier subscription is
     * disposed as the new one subscribes, so a new handle replaces the old listener. A predicate
     * passed to the stream turns false once an error is set, and stream errors go to
     * onErrorOccurred.
     */
    fun observeMediaEvents(handleId: Long) {
        val events = mediator.events().forPlugin(handleId.toString())
        val onSubscribe: (Subscription) -> Unit = { eventsSubscription?.dispose() }
        val subscription = events.doOnSubscribe(onSubscribe).createPluginStream(
            PluginType.VIDEOROOM,
            false,
            2,
            handleId,
            { !isErrorSet() },
            "VideoRoom-Subscriber-$memberUserId-HandleId-$handleId",
            { mediaEvent: EventType, response: String ->
                mediator.apiLogger
                if (mediaEvent == JanusEvent.FALLBACK_VIDEO_OFF) {
                    runOnMain(FallbackVideoOffCoroutine(this, response, null))
                } else if (mediaEvent == SignalEvent.WEBRTC_UP) {
                    // This flag means WebRTC is up; HANG_UP, a failed ICE state and renderVideo
                    // all test it.
                    addFlag(268435456)
                    runOnMain(WebRtcUpCoroutine(this, null))
                } else if (mediaEvent == SignalEvent.HANG_UP) {
                    // A hang-up before WebRTC is up refreshes the ICE servers through
                    // IceServerRefreshCallback; once it was up, it counts as an ICE failure.
                    if (!hasFlag(268435456)) {
                        output.refreshIceServers(iceServerType, IceServerRefreshCallback(this))
                    } else {
                        onIceConnectionFailed()
                    }
                } else if (mediaEvent == SignalEvent.SDP_OFFER) {
                    // The offer arrives as JSON holding type and sdp and is handed to the
                    // connection, if one exists.
                    val offer = JsonProvider.json.decodeFromString(SdpMessage.serializer(), response)
                    val type = offer.type
                    val sdp = offer.sdp
                    peerConnection?.onOfferReceived(type, sdp)
                } else if (mediaEvent == JanusEvent.DETACH_PLUGIN) {
                    // The server dropped the handle; DetachPluginCoroutine runs in the background.
                    launchInBackground(DetachPluginCoroutine(this, null))
                } else if (mediaEvent == JanusEvent.AUDIO_PROPERTY_CHANGE) {
                    onMediaStateUpdated(JsonProvider.json.decodeFromString(AudioVideoState.serializer(), response))
                } else if (mediaEvent == JanusEvent.VIDEO_PROPERTY_CHANGE) {
                    onStreamUpdated(JsonProvider.json.decodeFromString(VideoPropertyEvents.serializer(), response))
                } else {
                    if (LogConfig.enabled && LogConfig.verbose) {
                        Log.e(
                            "${javaClass.simpleName}-${System.identityHashCode(this)}",
                            "delegateWebRtcConnectionEvents :: $mediaEvent not handled :: $response",
                        )
                    }
                }
                Unit
            },
            { error: Throwable -> onErrorOccurred(error) },
        )
        // Kept so detach and the next observeMediaEvents call can dispose it.
        eventsSubscription = subscription
        subscription.addTo(mediator)
    }

    /**
     * Fourth step: sends the connection's local answer SDP with the requested audio and video
     * under the current handle. The reply goes to SubscribeResponseHandler, and a request error
     * runs SubscribeErrorFlagSetter before onSubscriberError.
     */
    open fun subscribeToStream(description: SessionDescription) {
        val sdp = description.description
        val audio = audioRequested
        val video = videoRequested
        val isScreenShare = mediaSource == MediaSource.ScreenShare
        val mediator = mediator
        val sessionId = sessionId
        val handleId = handleId
        val errorListener = SubscriberErrorListener(SubscribeErrorFlagSetter(this))
        val onResponse = SubscribeResponseHandler(this)
        val config = mediator.config
        val request = VideoRoomRequest(sessionId, handleId, SubscribeBody(sdp, audio, video, isScreenShare))
        val message = VideoRoomMessage(
            ApiHeader(ApiName("SUBSCRIBE_TO_STREAM"), null),
            ApiContext(ApiSource("subscribing_stream", "SERVER")),
            request,
            "VIDEOROOM",
        )
        val requestBody = MediaRequestBody(config.server.baseUrl, config.session.id, RequestPayload(null, message), RequestOptions())
        val url = String.format(
            mediator.config.getString(R.string.room_handle_user_media_connection),
            mediator.config.session.id,
            mediator.config.user.id,
        )
        MediaApiCall(
            ApiLogInfo("VIDEOROOM", "SUBSCRIBE_TO_STREAM", handleId),
            url,
            buildHeaders(mediator.config),
            requestBody,
            mediator.socket,
            null,
            false,
            null,
            mediator.apiLogger,
            RequestErrorCallback(errorListener),
            null,
            onResponse,
        )
    }

    /**
     * Adds the ICE-failed flag and reports a PeerConnectionError whose code is the ordinal of
     * IceConnectionState.FAILED. In this class it is called only after the WebRTC-up flag is set;
     * before that, a hang-up or failed state refreshes the ICE servers instead.
     */
    fun onIceConnectionFailed() {
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.e(
                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                "PeerConnection.IceConnectionState.FAILED",
            )
        }
        addFlag(4096)
        onSubscriberError(
            webRtcError = PeerConnectionError.Failure(
                PeerConnection.IceConnectionState.FAILED.ordinal,
                "ICE connection of the peer connection failed.",
                "IceConnectionState failed.",
            ),
        )
    }

    /**
     * Reports before detaching: the non-forced detach keeps active true, so reportError's
     * isDetached check on the main thread still lets the error through, while the handle and
     * events are dropped.
     */
    fun onNoSuchStream(error: NoSuchStreamError) {
        reportError(error)
        detach(false)
    }

    /**
     * Entry to the request chain shared by subscribe and reload; it only sends INIT_PLUGIN.
     */
    open fun startSubscribe() {
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.i(
                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                "startSubscribe :: $memberUserId",
            )
        }
        sendInitPlugin()
    }

    /**
     * Throws IllegalStateException unless video was requested and the WebRTC-up flag is set; the
     * renderer is passed to the connection, or dropped while there is none.
     */
    fun renderVideo(renderer: VideoRenderer) {
        check(videoRequested) {
            "VideoRoomStream.renderVideo should be called only when subscribing the video is requested."
        }
        check(hasFlag(268435456)) {
            "VideoRoomStream.renderVideo should be called only after the video has been connected."
        }
        peerConnection?.setSurfaceView(renderer)
    }

    /**
     * Ends a reload: runs the callback for the outcome, then clears both callbacks and the
     * reloading flag so a new reload can start. onSubscriberError calls it with false.
     */
    fun completeReload(success: Boolean) {
        if (success) {
            reloadedCallback?.invoke()
        } else {
            reloadFailedCallback?.invoke()
        }
        reloadedCallback = null
        reloadFailedCallback = null
        reloading = false
    }

    /**
     * Builds the callbacks the connection reports to, then, unless detached, opens a
     * WebRtcConnectionOld for the current handle and requested media. Local candidates, gathering
     * states and the local answer become server requests; SDP, connection and ICE state changes
     * are passed to the listener; the empty members do nothing here.
     */
    fun startSubscriberWebRtcConnection() {
        val connectionOutput = object : RemoteStreamRepository {
            override fun onStarted() {
            }

            override fun onSdpCreated(description: SessionDescription) {
                connectionListener?.onSdpCreated(description)
            }

            override fun onSdpSet(description: SessionDescription) {
                connectionListener?.onSdpSet(description)
            }

            override fun onWebRtcError(error: WebRtcError) {
                // The flag comes first so onSubscriberError can choose the WEBRTC_SUBSCRIBE report
                // for this error.
                addFlag(33554432)
                onSubscriberError(webRtcError = error)
            }

            override fun onDisposed() {
                // The connection is gone; later calls through peerConnection are skipped.
                peerConnection = null
            }

            fun isConnectionSuspended(): Boolean = output.isConnectionSuspended()

            override fun reportError(message: String?, cause: String?) {
                if (LogConfig.enabled && LogConfig.verbose) {
                    Log.e("${javaClass.simpleName}-${System.identityHashCode(this)}", "$message :: $cause")
                }
            }

            override fun isAudioEnabled(): Boolean = audioRequested

            override fun getPreferredWidth(): Int = -1

            override fun getPreferredHeight(): Int = -1

            override fun onMediaSourceStarted(source: MediaSource2) {}

            override fun onAudioTrackEnabled(enabled: Boolean) {}

            override fun onFirstFrame(source: MediaSource2) {}

            override fun onFeedFirstFrame(connectionId: Long, feedId: Long, feedMId: String) {}

            override suspend fun awaitStream(mId: String): ConnectedStream? = null

            override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
                connectionListener?.onConnectionChange(newState)
            }

            override fun onIceCandidate(iceCandidate: IceCandidate) {
                connectionListener?.onIceCandidate(iceCandidate)
                // Each candidate is sent under the handle read at that moment; a failed send runs
                // TrickleCandidateFlagSetter before onSubscriberError.
                IceCandidateSender.sendCandidate(
                    iceCandidateSender,
                    handleId,
                    iceCandidate,
                    SubscriberErrorListener(TrickleCandidateFlagSetter(this@VideoRoomSubscriber)),
                )
            }

            override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
                connectionListener?.onIceConnectionChange(newState)
                // Same rule as a HANG_UP event: before WebRTC is up the ICE servers are refreshed,
                // after that the failure is reported.
                if (newState == PeerConnection.IceConnectionState.FAILED) {
                    if (!hasFlag(268435456)) {
                        output.refreshIceServers(iceServerType, IceServerRefreshCallback(this@VideoRoomSubscriber))
                    } else {
                        onIceConnectionFailed()
                    }
                }
            }

            override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) {
                // A failed send of the gathering state runs TrickleCompletedFlagSetter before
                // onSubscriberError.
                IceCandidateSender.sendGatheringState(
                    iceCandidateSender,
                    handleId,
                    newState,
                    SubscriberErrorListener(TrickleCompletedFlagSetter(this@VideoRoomSubscriber)),
                )
            }

            override fun onOfferCreated(description: SessionDescription, tracks: List<TransceiverState>) {}

            override fun onFeedSubscribed(
                connectionId: Long,
                feedId: Long,
                feedMId: String,
                width: Int,
                height: Int,
                rotation: Int,
            ) {
            }

            override suspend fun getAudioLevelListener(id: Long): Pair<Releasable, Long>? = null

            override fun onLocalAnswer(description: SessionDescription) {
                // The connection's local answer is what the SUBSCRIBE_TO_STREAM request carries.
                subscribeToStream(description)
            }

            override fun onTrackError(source: MediaSource2, error: ErrorInfo) {}

            override fun onResolutionChanged(source: MediaSource2, width: Int, height: Int, rotation: Int) {}

            override suspend fun getScreenCaptureIntent(): Intent? = null

            override fun onFrameRendered(surfaceViewRenderer: SurfaceView, width: Int, height: Int, ratio: String) {
                // Posted to the main thread, where OnFrameRenderedCoroutine drops it once the
                // subscriber is detached.
                runOnMain(OnFrameRenderedCoroutine(this@VideoRoomSubscriber, width, height, ratio))
            }
        }
        // Tested after the callbacks are built but before any connection exists, so a detached
        // subscriber opens none and peerConnection is left unchanged.
        if (isDetached()) {
            return
        }
        // The handle and requested media are captured here, when the connection is built.
        val connectionParams = CallParams(handleId, audioRequested, videoRequested, mediaSource.toConnectionSource())
        val mediator = mediator
        val connection = WebRtcConnectionOld(
            mediator,
            initConnectionEvent,
            connectionParams,
            connectionOutput,
            mediator.apiLogger,
        )
        if (LogConfig.enabled && connection.loggingEnabled && LogConfig.verbose) {
            Log.e(
                "${WebRtcConnectionOld::class.java.simpleName}-${System.identityHashCode(connection)}",
                "P2P-" + connectionParams.handleId +
                    ": ################################ subscribeVideoRoom ################################ ",
            )
        }
        connection.connectToWebRTCPeer(PluginType.VIDEOROOM, false)
        // Assigned only after connectToWebRTCPeer returns; a callback during that call still sees
        // the previous peerConnection.
        peerConnection = connection
    }

    /**
     * Runs on the main thread. When detached or already reloading, onReloadFailed runs at once and
     * nothing changes. Otherwise the callbacks are kept until completeReload, the subscriber
     * detaches without force and the chain restarts.
     */
    override fun reload(onReloadFailed: (() -> Unit)?, onReloaded: (() -> Unit)?) {
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.i(
                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                "reload: memberUserId: $memberUserId; memberAlive: $active",
            )
        }
        runOnMain {
            if (active && !reloading) {
                reloadFailedCallback = onReloadFailed
                reloadedCallback = onReloaded
                reloading = true
                // A non-forced detach leaves active true. The check below then restarts the
                // subscription from INIT_PLUGIN with the attempt count reset.
                detach(false)
                if (active) {
                    attempt = 0
                    // The same flag subscribe sets; it keeps later subscribe calls refused.
                    addFlag(1)
                    startSubscribe()
                }
            } else {
                onReloadFailed?.invoke()
            }
        }
    }

    /**
     * Refused, through onSubscribeFailed, when detached or when flag 1 is already set, which
     * subscribe and reload both set. Otherwise it requests both audio and video, keeps the
     * observer and starts the chain with the attempt count at 0.
     */
    override fun subscribe(observer: SubscriberObserver) {
        if (!active) {
            observer.onSubscribeFailed("Cannot subscribe the media stream.", "Subscriber has already been detached.")
            return
        }
        try {
            // check throws IllegalStateException with this message; it is caught at once and
            // passed on to the observer.
            check(!hasFlag(1)) { "Media stream has already been subscribed." }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            observer.onSubscribeFailed(e.message, e.cause?.message)
            return
        }
        audioRequested = true
        videoRequested = true
        connectionListener = observer
        if (active) {
            attempt = 0
            addFlag(1)
            startSubscribe()
        }
    }

    /**
     * Returns at once when already inactive, so a forced detach ends all later calls. force true
     * sets active false, disposes the stream subscription and tells the listener onDetached; force
     * false keeps active true for reload and onNoSuchStream. Both set status 1, drop a held server
     * handle and stop the handle's events.
     */
    override fun detach(force: Boolean) {
        if (!active) {
            return
        }
        // e.g. detach(false) leaves active true and detach(true) sets it false.
        active = !force
        addFlag(2048)
        status = 1
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.e(
                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                "$memberUserId - detachPlugin invoked - $handleId",
            )
        }
        // Skipped when no positive handle is held, e.g. after detachPlugin has set it to -1.
        if (handleId > 0L) {
            detachPlugin()
            launchInBackground(DetachPluginCoroutine(this, null))
        }
        eventsSubscription?.dispose()
        if (!active) {
            streamSubscription?.dispose()
        }
        // The output and listener are told on the main thread, and active is read there when the
        // block runs.
        runOnMain {
            output.onMemberDetached(this, active)
            if (!active) {
                // Flag 16777216 records that onDetached was sent; it is sent only while
                // unrecorded.
                if (!hasFlag(16777216)) {
                    connectionListener?.onDetached()
                }
                addFlag(16777216)
            }
        }
    }

    /**
     * Only a WebRtcConnectionOld receives audio property events; other connection types ignore
     * them.
     */
    override fun onMediaStateUpdated(audioPropertyChangeEvent: AudioVideoState) {
        (peerConnection as? WebRtcConnectionOld)?.onAudioPropertyChanged(audioPropertyChangeEvent)
    }

    override fun onAudioActiveChanged(level: Boolean) {
        peerConnection?.setAudioTrackEnabled2(level)
    }

    override fun onStreamUpdated(videoPropertyChangeEvent: VideoPropertyChangeEvent) {
        peerConnection?.onVideoPropertyChanged(videoPropertyChangeEvent)
    }

    /** The server's answer to this member's own audio request: the connection follows it. */
    override fun onAudioPropertyChanged(state: AudioVideoState) {
        // Enabled only when both are true: audio true with publisherAudio false disables the
        // track.
        peerConnection?.setAudioTrackEnabled2(state.audio && state.publisherAudio)
    }

    /** The server's answer to this member's own video request: the connection follows it. */
    override fun onVideoPropertyChanged(state: VideoState) {
        // Video follows the same rule: both values must be true.
        peerConnection?.onVideoPropertyChanged(VideoPropertyChangeEvent(false, state.video && state.publisherVideo))
    }

    override fun onAudioAvailabilityChanged(available: Boolean) {
        onAudioActiveChanged(available)
    }

    /** The stream's status events failed: reported like a failure of the handle's events. */
    override fun onStreamError(error: Throwable) {
        onErrorOccurred(error)
    }

    /**
     * Posted to the main thread and checked there, so a report is dropped when the subscriber was
     * force-detached or the output closed in the meantime.
     */
    fun reportError(error: MemberError) {
        runOnMain {
            if (!isDetached() && !output.isClosed()) {
                connectionListener?.onError(error)
            }
        }
    }

    override fun isPublisherAudio(): Boolean = audioRequested

    override fun isPublisherVideo(): Boolean = videoRequested

    /**
     * The flag onSubscriberError sets on its first call.
     */
    override fun isErrorSet(): Boolean = hasFlag(65536)

    /**
     * Adapts request errors: the step callback runs first so its flag is set before
     * onSubscriberError chooses the report.
     */
    inner class SubscriberErrorListener(val callback: (() -> Unit)?) : ErrorListener {
        override fun onError(errorCode: ErrorCode) {
            callback?.invoke()
            onSubscriberError(errorCode)
        }
    }
}
