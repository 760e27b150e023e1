/*
 * Runs one conference call on Android. initSession turns the join response into a mediator
 * configuration and opens a channel. onChannelMessage records the room's camera controller, and
 * audioOrVideoConfInitialize then attaches audio-bridge and video-room listeners to it. Once the
 * video room reports it is initialized, the user's media goes out either through a Publisher (RTP
 * mode) or through a single LocalMember built by connectLocalMember (HYBRID mode). Mute and video
 * toggles are routed by connectionMode and roomType to the publisher, the member's local tracks or
 * the audio stream, and each change is reported to configListener. All state sits in this
 * singleton's fields, so the order is initSession, then room initialization, then updates, with
 * clearSession to tear down.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zoho.backstage.model.EventData
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

/**
 * The object keeps a SurfaceViewRenderer view in a static field, which is what the StaticFieldLeak
 * lint check flags. clearSession releases the renderer but does not null the reference.
 */
@SuppressLint("StaticFieldLeak")
object ConferenceManager {

    /**
     * Screen-facing listener for connection, publisher, local-track and audio-stream events.
     * clearSession only does anything while this is set.
     */
    private var configListener: ConferenceListener? = null
    /**
     * Receives the channel messages that onChannelMessage forwards for the current channel.
     */
    private var messageListener: MessageEventListener? = null
    /**
     * The RTP-mode publisher. updateAudioOrVideoStream uses null versus non-null to decide between
     * building a new publisher and stopping the existing one.
     */
    private var currentPublisher: Publisher? = null
    /**
     * Assigned from the audio-bridge publisher once its ICE receiving state changes.
     */
    private var localPublisher: LocalPublisher? = null
    /** Hears the room's other members (participants). */
    @JvmField
    var eventListener: ConferenceListener? = null
    /**
     * Taken from audioRoom in audioOrVideoConfInitialize. updateAudioOrVideoStream dereferences it
     * with !!, so that method must have found a camera controller first.
     */
    private var conferenceFactory: ConferenceFactory? = null
    /**
     * The HYBRID-mode local member. connectLocalMember creates it once, initSession keeps it, and
     * clearSession drops it.
     */
    private var conferenceRoom: LocalMember? = null
    /**
     * Camera controller recorded from channel messages. It supplies both the audio-bridge
     * publisher and the conference factory.
     */
    private var audioRoom: CameraController? = null
    /**
     * Audio stream delivered by renegotiation. Audio toggles act on it in rooms other than
     * VIDEOROOM, and as the fallback in RTP mode.
     */
    private var audioBridge: AudioStream? = null

    /**
     * VIDEOROOM carries audio inside the video publisher. Other room types leave audio to the
     * bridge stream, so the camera source and publisher never request audio for them.
     */
    var roomType: PluginType = PluginType.VIDEOROOM
    /**
     * Picks between the HYBRID branches (local member and tracks) and the RTP branches (Publisher)
     * throughout the object. It is also passed to the mediator as its SDP semantics.
     */
    private var connectionMode = SdpSemantics.HYBRID
    private var roomConfig: AudioRoute? = null

    /**
     * Last requested audio and video flags. Where no track of the needed kind exists yet,
     * connectCameraSource reuses them.
     */
    private var isAudioMuted = false
    private var isVideoMuted = false

    private var localVideoRenderer: SurfaceViewRenderer? = null
    /**
     * The channel opened by the latest initSession. onChannelMessage compares against it by
     * identity, so messages from a replaced channel are ignored.
     */
    private var communicationChannel: ZohoConference? = null


    /**
     * All per-call flags, the publishers, the channel and participants are reset before
     * connecting. conferenceRoom, subscribers and audioBridge keep their values, so
     * connectLocalMember reuses a member left from before unless clearSession ran.
     */
    fun initSession(
        context: Context,
        lifecycle: androidx.lifecycle.LifecycleOwner?,
        zohoConfigListener: ConferenceListener,
        messageEventListener: MessageEventListener,
        eventDetails: JoinSessionDetailsResponse,
        renderer: SurfaceViewRenderer,
        callbacks: ConferenceListener?
    ) {
        // Stays true until the channel reports connected or an error.
        isInitializing = true
        configListener = zohoConfigListener
        localVideoRenderer = renderer
        renderer.initRenderer()
        messageListener = messageEventListener
        isVideoConnected = false
        isAudioConnected = false
        isStopPending = false
        currentPublisher = null
        localPublisher = null
        conferenceFactory = null
        audioRoom = null
        communicationChannel = null
        isSessionLive = false
        eventListener = callbacks
        participants.clear()

        // An rType of 1 selects MIXED; any other value selects VIDEOROOM.
        roomType = if (eventDetails.rType == 1)
            PluginType.MIXED
        else
            PluginType.VIDEOROOM

        with(MediatorConfig.Builder()) {
            this.roomDetails = RoomDetails(roomType, eventDetails.crId)
            // Both ruId and token must be non-null, or the !! throws before any connection is
            // attempted.
            this.userDetails = UserDetails(eventDetails.ruId!!.toLong(), eventDetails.token!!)
            // When the event has no TLD, "in" is used.
            val tld = EventData.getInstance().getTld() ?: "in"
            // The event's data-centre TLD selects the service identifier
            val serviceIdentifier = when (tld.lowercase(Locale.getDefault())) {
                "in" -> "Z_BACKSTAGE_IN"
                "eu" -> "Z_BACKSTAGE_EU"
                "com.au" -> "Z_BACKSTAGE_AU"
                "com.cn" -> "Z_BACKSTAGE_CN"
                "jp" -> "Z_BACKSTAGE_JP"
                "ca" -> "Z_BACKSTAGE_CA"
                "com" -> if (UserSession.getBrand() == "zoho") "Z_BACKSTAGE" else "Z_BACKSTAGE_LOCAL"
                else -> if (UserSession.getBrand() == "zoho") "Z_BACKSTAGE" else "Z_BACKSTAGE_LOCAL"
            }
            // Example: a TLD of "EU" is lowercased to "eu" and maps to the EU identifier. "com"
            // and any unrecognised TLD both fall to the brand check.
            this.serviceIdentifier = ServiceIdentifier(serviceIdentifier)
            this.domainConfig = DomainConfig(eventDetails.domain)
            this.sdpSemantics = connectionMode
            this.debugLogEnabled = true
            val config = build()
            // The session is built on the application context, not on the context argument.
            val sessionBuilder = SessionHandler.SessionBuilder(AppContextProvider.getAppContext())
            sessionBuilder.connectionStore = config
            sessionBuilder.errorHandler = object : ConferenceStateListener {
                override fun onConferenceConnected() {
                    // A successful connect clears both the initializing and the reconnecting
                    // state.
                    isInitializing = false
                    isSessionLive = false
                    zohoConfigListener.onConferenceConnected()
                }

                override fun onConferenceError(error: FailureReason) {
                    // On error the RTP publisher is stopped and dropped, but no screen callback is
                    // made here.
                    isInitializing = false
                    currentPublisher?.stop()
                    currentPublisher = null
                }

                override fun onConferenceClosed() {}
                override fun onConferenceStateChanged(state: SessionState) {}
                override fun onConferenceReconnecting() {
                    // isSessionLive is true only between a reconnecting report and the next
                    // connect, initSession or clearSession.
                    isSessionLive = true
                    zohoConfigListener.onReconnecting()
                }
                override fun onDebugMessage(tag: String?, message: String?) {}
            }
            sessionBuilder.lifecycleOwner = lifecycle
            val channel = ZohoConference(sessionBuilder)
            // The channel is stored before connect is called, so messages that arrive during the
            // connect already pass onChannelMessage's identity check.
            communicationChannel = channel
            debugLog { "key:: initCommunicationChannel" }
            channel.connect(
                ConnectionCallback(channel)
            )
        }
    }

    /**
     * Exposed as a static method for Java callers. It sets no participant listener, so
     * eventListener becomes null.
     */
    @JvmStatic
    fun startSession(
        context: Context,
        lifecycle: androidx.lifecycle.LifecycleOwner?,
        zohoConfigListener: ConferenceListener,
        messageEventListener: MessageEventListener,
        eventDetails: JoinSessionDetailsResponse,
        renderer: SurfaceViewRenderer
    ) {
        initSession(
            context,
            lifecycle,
            zohoConfigListener,
            messageEventListener,
            eventDetails,
            renderer,
            null
        )
    }


    private var isInitializing = false
    private var isSessionLive = false
    /**
     * Also set by connectCameraSource, by audio-bridge renegotiation, and by stopStreaming in
     * MIXED rooms.
     */
    @JvmField var isVideoConnected = false
    @JvmField var isAudioConnected = false
    /**
     * In RTP mode this is set when updateAudioOrVideoStream stops a live publisher.
     * onPublisherClosed then drops the reference, so the next update builds a new publisher.
     */
    private var isStopPending = false
    /**
     * Remote members keyed by user id. A second join with the same id replaces the first. Neither
     * initSession nor clearSession empties this map.
     */
    private var subscribers = LinkedHashMap<Long, RemoteMember>()
    /** The room's members that publish a camera or microphone, in join order. */
    @JvmField
    var participants = ArrayList<RemoteMember>()
    /**
     * The SupervisorJob keeps one failing connectLocalMember launch from cancelling the scope for
     * later launches.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Serialises connectLocalMember. When onVideoConferenceInitialized and
     * updateAudioOrVideoStream launch at the same time, only one member is created; the second
     * caller finds it and takes the reuse path.
     */
    private val memberLock = Mutex()



    /**
     * In RTP mode, changing the media takes two calls. The first stops the live publisher and
     * marks the stop pending. After onPublisherClosed clears the reference, a second call builds a
     * publisher with the new flags.
     */
    fun updateAudioOrVideoStream(isAudio: Boolean, isVideo: Boolean) {
        when (connectionMode) {
            SdpSemantics.HYBRID -> {
                coroutineScope.launch {
                    // Throws if audioOrVideoConfInitialize has not yet set the factory.
                    connectLocalMember(conferenceFactory!!, isAudio, isVideo)
                }
            }
            else -> {
                if (currentPublisher != null) {
                    currentPublisher?.stop()
                    isStopPending = true
                } else {
                    isStopPending = false
                    // A result of 0 from checkSelfPermission means the permission is granted.
                    // Audio also needs isAudio and a VIDEOROOM room; video needs the CAMERA
                    // permission and isVideo.
                    currentPublisher = conferenceFactory!!.publisherBuilder()
                        .audio(ContextCompat.checkSelfPermission(AppContextProvider.getAppContext(), Manifest.permission.RECORD_AUDIO) == 0 && isAudio && roomType == PluginType.VIDEOROOM)
                        .video(ContextCompat.checkSelfPermission(AppContextProvider.getAppContext(), Manifest.permission.CAMERA) == 0 && isVideo)
                        .build()
                    // Each publisher's listener keeps its own audio and video timeout handlers, so
                    // the two watchdogs are cancelled independently.
                    currentPublisher?.addListener(object : PublisherEventListener {
                        var timeoutHandler: Handler? = null
                        var videoTimeoutHandler: Handler? = null
                        override fun onPublisherReady(publisher: Publisher) {
                            currentPublisher = publisher
                            // For both casts in this method, the ready publisher must be a
                            // PublisherImpl and also a VideoRoomPublisher.
                            val publisherState = publisher as PublisherImpl
                            isAudioConnected = publisherState.videoActive
                            if (roomType == PluginType.VIDEOROOM) {
                                isVideoConnected = publisherState.audioActive
                            }
                            if (!isVideo) localVideoRenderer?.hideRenderer()
                            else {
                                localVideoRenderer?.showRenderer()
                            }
                            val videoRoomPublisher = publisher as VideoRoomPublisher
                            if (videoRoomPublisher.hasVideoTrack) {
                                // The local preview is attached only when a video track exists.
                                // This needs the renderer that initSession set.
                                videoRoomPublisher.renderVideo(VideoRenderer(localVideoRenderer!!))
                            }
                            // If the video state that came up differs from the request,
                            // updateVideoState corrects it and notifies the screen. Otherwise the
                            // screen is notified here.
                            if (isVideo == publisherState.videoActive) {
                                configListener?.onPublisherUpdated(publisher)
                            } else {
                                updateVideoState(isVideo, true)
                            }
                            // Passing false to applyAudioMute takes its disable branch in RTP
                            // mode. Example: isAudio=false with an enabled VIDEOROOM audio track
                            // ends in disableAudio and a second onPublisherUpdated.
                            if (!isAudio) {
                                applyAudioMute(isAudio)
                            } else {
                                configListener?.onPublisherUpdated(publisher)
                            }
                        }

                        override fun onPublisherStopped(
                            publisher: Publisher?,
                            reason: String
                        ) {
                            publisher?.let { configListener?.onPublisherStopped(it) }
                        }

                        override fun onPublisherClosed() {
                            // The current publisher is reported as stopped on every close. Only a
                            // stop requested by updateAudioOrVideoStream also clears the reference
                            // and reports empty local tracks.
                            if (currentPublisher != null)
                                configListener?.onPublisherStopped(currentPublisher!!)
                            if (isStopPending) {
                                currentPublisher = null
                                configListener?.onLocalTracks(emptyList())
                            }
                        }

                        override fun onMediaStatusChanged(status: MediaStatus?) {
                            // Each no-stream report restarts a 30-second timer that reconnects the
                            // publisher. Any other status cancels the timer. Only media that was
                            // requested is watched.
                            if (isAudio) {
                                if (status == MediaStatus.NO_AUDIO_STREAM_FROM_CLIENT) {
                                    timeoutHandler?.removeCallbacksAndMessages(null)
                                    timeoutHandler = Handler(Looper.getMainLooper())
                                    timeoutHandler?.postDelayed(Runnable {
                                        currentPublisher?.reconnect()
                                    }, 30000L)
                                } else {
                                    timeoutHandler?.removeCallbacksAndMessages(null)
                                }
                            }
                            if (isVideo) {
                                if (status == MediaStatus.NO_VIDEO_STREAM_FROM_CLIENT) {
                                    videoTimeoutHandler?.removeCallbacksAndMessages(null)
                                    videoTimeoutHandler = Handler(Looper.getMainLooper())
                                    videoTimeoutHandler?.postDelayed(Runnable {
                                        currentPublisher?.reconnect()
                                    }, 30000L)
                                } else {
                                    videoTimeoutHandler?.removeCallbacksAndMessages(null)
                                }
                            }
                        }

                        override fun onPublisherError(error: PublisherError) {
                            // Only retryable failures lead to a reconnect; other errors are
                            // ignored.
                            if (error is PublishFailure.Retryable) {
                                currentPublisher?.let { it.reconnect() }
                            }
                        }

                        override fun onLocalSdp(sdp: SessionDescription?) {}
                        override fun onRemoteSdp(sdp: SessionDescription?) {}
                        override fun onAspectRatioChanged(
                            publisher: Publisher,
                            ratio: String
                        ) {
                        }

                        override fun onConnectionChange(state: PeerConnection.PeerConnectionState) {}
                        override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {}
                        override fun onIceCandidate(candidate: IceCandidate) {}
                    })

                }
            }
        }

    }

    fun updateVideoState(isVideo: Boolean, isNeedUpdate: Boolean) {
        // Stores the requested video flag, which connectCameraSource reuses when no video track
        // exists.
        isVideoMuted = isVideo
        if (connectionMode == SdpSemantics.HYBRID) {
            val remoteFeed =
                conferenceRoom?.localTracks()?.firstOrNull { (it.type is MediaTrack.Type.Video) }
            if (remoteFeed != null) {
                if (isVideo) {
                    localVideoRenderer?.showRenderer()
                    // The preview is reattached only after the unmute succeeds. Failure is not
                    // reported.
                    conferenceRoom!!.unmuteTrack(remoteFeed, {
                        conferenceRoom?.renderVideo(remoteFeed, VideoRenderer(localVideoRenderer!!))
                        configListener?.onLocalTracks(conferenceRoom?.localTracks()!!)
                    }, {
                    })

                } else {
                    // The renderer is detached before the track is muted.
                    conferenceRoom?.releaseVideo(remoteFeed)
                    conferenceRoom!!.muteTrack(remoteFeed, {
                        configListener?.onLocalTracks(conferenceRoom?.localTracks()!!)
                    }, {
                    })
                }
            } else {
                connectCameraSource(isAudioMuted, isVideoMuted)
            }
        } else {
            // RTP: video is enabled only when it was requested and is currently off; every other
            // case calls disableVideo. isNeedUpdate decides whether the screen is told, on success
            // and on failure alike.
            if (isVideo && currentPublisher?.isVideoEnabled() == false) {
                currentPublisher!!.enableVideo({
                    if (isNeedUpdate) configListener?.onPublisherUpdated(currentPublisher!!)
                }, {
                    if (isNeedUpdate) configListener?.onPublisherUpdated(currentPublisher!!)
                })
            } else {
                currentPublisher!!.disableVideo({
                    if (isNeedUpdate) configListener?.onPublisherUpdated(currentPublisher!!)
                }, {
                    if (isNeedUpdate) configListener?.onPublisherUpdated(currentPublisher!!)
                })
            }
        }
    }

    /**
     * Needs audioRoom from onChannelMessage. If it is null, no listener is attached and
     * conferenceFactory becomes null. Rooms other than VIDEOROOM get the bridge listener and rooms
     * other than AUDIOBRIDGE get the video listener, so MIXED gets both.
     */
    fun audioOrVideoConfInitialize(isAudio: Boolean, isVideo: Boolean) {
        val room = audioRoom
        debugLog { "key:: audioOrVideoConfInitialize called? $audioRoom == $roomConfig" }
        // Initialize audio conference if applicable
        if (roomType != PluginType.VIDEOROOM) {
            val currentPub = room?.getLocalPublisher()
            // One handler variable, captured by the listener, keeps at most one pending 30-second
            // reconnect for the bridge publisher.
            var timerHandler: Handler? = null
            if (currentPub != null) {
                currentPub.addListener(object : AudioBridgeListener {
                    override fun onSignalingChange(newState: StreamState?) {
                        if (newState == StreamState.NO_STREAM_FROM_CLIENT) {
                            timerHandler?.removeCallbacksAndMessages(null)
                            timerHandler = Handler(Looper.getMainLooper())
                            timerHandler?.postDelayed(Runnable { currentPub.reconnect() }, 30000L)
                        } else {
                            timerHandler?.removeCallbacksAndMessages(null)
                        }
                    }
                    override fun onRenegotiationNeeded(stream: AudioStream?) {
                        // The stream is stored first so that applyAudioMute can reach it. The
                        // requested audio state is then applied to it.
                        audioBridge = stream
                        isVideoConnected = true
                        stream?.let { configListener?.onAudioStreamAdded(it) }
                        applyAudioMute(isAudio)
                    }
                    override fun onIceConnectionReceivingChange() {
                        localPublisher = currentPub
                        // Audio is enabled only with the RECORD_AUDIO permission and when audio
                        // was requested.
                        currentPub.setAudioEnabled(ContextCompat.checkSelfPermission(AppContextProvider.getAppContext(), Manifest.permission.RECORD_AUDIO) == 0 && isAudio)
                    }
                    override fun onAddStream(stream: AudioStream?) {
                        stream?.let { configListener?.onAudioStreamAdded(it) }
                    }

                    override fun onRemoveStream(audioStream: AudioStream) {
                        configListener?.onAudioStreamRemoved(audioStream)
                    }

                    override fun onDataChannel(error: StreamConnectError) {
                        // Any data-channel error triggers a reconnect of the bridge publisher.
                        currentPub.reconnect()
                    }

                    override fun onStatsReport(audioStatsReport: String?, videoStatsReport: String?) {
                        if (DebugConfig.DEBUG_ENABLED) {
                            Log.d(
                                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                                "notifyAudioConferenceChanges :: $audioStatsReport [$videoStatsReport]"
                            )
                        }
                    }

                    override fun onTrack(
                        cause: DisconnectCause
                    ) {
                    }

                    override fun onIceCandidate(iceCandidate: IceCandidate) {}

                    override fun onCreateSuccess(sdp: SessionDescription) {}

                    override fun onSetSuccess(sdp: SessionDescription) {}

                    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {}

                    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {}

                    override fun onIceGatheringComplete() {}
                    override fun onDisconnect() {
                    }
                })
            }
        }
        if (roomType != PluginType.AUDIOBRIDGE) {
            // The factory is replaced on every call, and a new listener object is added to it each
            // time.
            conferenceFactory = audioRoom?.getConferenceFactory()
            conferenceFactory?.addListener(object : VideoConferenceListener {
                override fun onPublisherJoined(publisher: RemoteMember) {
                    // Each joining member gets its own track listener before it is stored by user
                    // id.
                    publisher.initialize(
                        SessionTrackListener(publisher)
                    )
                    subscribers.put(publisher.userId(), publisher)
                }

                override fun onSubscriberAdded(subscriber: Subscriber) {
                    (configListener as? RemoteMemberCallbacks)?.onSubscriberAdded(subscriber)
                }

                override fun onSubscriberRemoved(subscriber: Subscriber) {
                    (configListener as? RemoteMemberCallbacks)?.onSubscriberRemoved(subscriber)
                }
                // The room is ready for the screen. In RTP mode a VIDEOROOM publishes when either
                // medium is wanted, but MIXED only when video is wanted, since its audio goes
                // through the audio stream. HYBRID builds or reuses the member only once a factory
                // exists.
                override fun onVideoConferenceInitialized() {
                    configListener?.onRoomReady()
                    when (connectionMode) {
                        SdpSemantics.RTP -> {
                            if (roomType == PluginType.VIDEOROOM) {
                                if (isAudio || isVideo) {
                                    updateAudioOrVideoStream(isAudio, isVideo)
                                }
                            } else {
                                if (isVideo) {
                                    updateAudioOrVideoStream(isAudio, isVideo)
                                }
                            }
                        }
                        SdpSemantics.HYBRID -> if (conferenceFactory != null) {
                            coroutineScope.launch {
                                connectLocalMember(conferenceFactory!!, isAudio, isVideo)
                            }
                        }
                    }
                }
                override fun onEvent(event: EventPayload) {
                }

                override fun onError(error: VideoConferenceError) {
                }
                override fun onPublisherUpdated(publisher: RemoteMember?) {
                    // Remote member updates go to eventListener, the participant listener, and not
                    // to configListener.
                    publisher?.let { eventListener?.onRemoteMemberUpdated(it) }
                }
                override fun onReconnected() {
                }
            })
        }
    }

    /**
     * The flag is stored. Otherwise a true argument enables audio and a false one disables it,
     * except on the HYBRID VIDEOROOM path. Success and failure callbacks both notify the screen,
     * so it re-reads the state either way.
     */
    fun applyAudioMute(mute: Boolean) {
        isAudioMuted = mute
        if (connectionMode == SdpSemantics.HYBRID) {
            if (roomType == PluginType.VIDEOROOM) {
                val remoteFeed =
                    conferenceRoom?.localTracks()?.firstOrNull { (it.type is MediaTrack.Type.Audio) }
                if (remoteFeed != null) {
                    // The track is flipped against its current state, whatever the argument.
                    // Without an audio track, the camera source starts with the argument as audio
                    // and the stored video flag.
                    if (!remoteFeed.type.isEnabled) {
                        conferenceRoom!!.unmuteTrack(remoteFeed, {
                            configListener?.onLocalTracks(conferenceRoom?.localTracks()!!)
                        }, {
                            configListener?.onLocalTracks(conferenceRoom?.localTracks()!!)
                        })
                    } else {
                        conferenceRoom!!.muteTrack(remoteFeed, {
                            configListener?.onLocalTracks(conferenceRoom?.localTracks()!!)
                        }, {
                            configListener?.onLocalTracks(conferenceRoom?.localTracks()!!)
                        })
                    }
                } else {
                    connectCameraSource(mute, isVideoMuted)
                }
            } else {
                // HYBRID in MIXED or AUDIOBRIDGE rooms: true enables the bridge stream and false
                // disables it. Nothing happens before renegotiation has delivered a stream.
                if (audioBridge != null && mute) {
                    audioBridge!!.enable(
                        {
                            configListener?.onAudioStreamChanged(audioBridge!!)
                        },
                        {
                            configListener?.onAudioStreamChanged(audioBridge!!)
                        }
                    )
                } else {
                    audioBridge?.disable(
                        {
                            configListener?.onAudioStreamChanged(audioBridge!!)
                        },
                        {
                            configListener?.onAudioStreamChanged(audioBridge!!)
                        }
                    )
                }
            }
        } else {
            if (mute) {
                // RTP: a VIDEOROOM publisher whose audio is still off is enabled. Any other case
                // falls through to the bridge stream. Example: true in a MIXED room calls
                // audioBridge.enable.
                if (roomType == PluginType.VIDEOROOM && currentPublisher != null && !currentPublisher!!.isAudioEnabled()) {
                    currentPublisher?.enableAudio({
                        configListener?.onPublisherUpdated(currentPublisher!!)
                    }, {
                        configListener?.onPublisherUpdated(currentPublisher!!)
                    }
                    )
                } else {
                    audioBridge?.enable(
                        {
                            configListener?.onAudioStreamChanged(audioBridge!!)
                        },
                        {
                            configListener?.onAudioStreamChanged(audioBridge!!)
                        }
                    )
                }
            } else {
                // The publisher is disabled only when its audio is on. Otherwise the bridge stream
                // is disabled.
                if (roomType == PluginType.VIDEOROOM && currentPublisher != null && currentPublisher!!.isAudioEnabled()) {
                    currentPublisher?.disableAudio({
                        currentPublisher?.apply {
                            configListener?.onPublisherUpdated(currentPublisher!!)
                        }
                    }, {
                        currentPublisher?.apply {
                            configListener?.onPublisherUpdated(currentPublisher!!)
                        }
                    })
                } else {
                    audioBridge?.disable(
                        {
                            configListener?.onAudioStreamChanged(audioBridge!!)
                        },
                        {
                            configListener?.onAudioStreamChanged(audioBridge!!)
                        }
                    )
                }
            }
        }
    }


    /**
     * The existence check and the creation both run under memberLock, so there is at most one
     * conferenceRoom. An existing member only has its camera source reconnected, and only when
     * some medium is requested.
     */
    suspend fun connectLocalMember(factory: ConferenceFactory, isAudio: Boolean, isVideo: Boolean) {
        memberLock.withLock {
        if (conferenceRoom != null) {
            // Only the reuse path records the flags as the stored mute state.
            isAudioMuted = isAudio
            isVideoMuted = isVideo
            if (isAudio || isVideo) {
                connectCameraSource(isAudio, isVideo)
            }
        } else {
            val memberConfig = factory.createMemberConfig()
            memberConfig.eventListener = EventListener()
            // The member is created from the session user's id, the transport's session id, an
            // empty list and the session metadata.
            val member = memberConfig.memberFactory.create(
                CreateRequest(
                    memberConfig.session.getUserDetails().user.id.toString(),
                    memberConfig.transport.getSessionId(),
                    ArrayList(),
                    memberConfig.session.getMetadata()
                ),
                memberConfig.transport,
                memberConfig.eventListener!!
            )
            // The new member is registered with the transport before it is published in
            // conferenceRoom and connected.
            memberConfig.transport.addMember(member)
            conferenceRoom = member
            connectCameraSource(isAudio, isVideo)
        }
        }
    }

    /**
     * Audio is requested only in VIDEOROOM rooms. Example: MIXED with audio true and video false
     * asks for neither, yet success still sets both connected flags and reports tracks.
     */
    private fun connectCameraSource(isAudio: Boolean, isVideo: Boolean) {
        debugLog { "LocalMember:connectCameraSource:before $isAudio , $isVideo ${conferenceRoom?.localTracks()}  $roomType" }
        conferenceRoom?.connectCameraSource(
            if (roomType == PluginType.VIDEOROOM) isAudio else false,
            isVideo,
            {
                debugLog { "LocalMember:connectCameraSource:onSuccess ${conferenceRoom?.localTracks()}" }
                if (isAudio || isVideo) {
                    isVideoConnected = true
                    isAudioConnected = true
                    configListener?.onLocalTracks(conferenceRoom?.localTracks()!!)
                }
                // With video, the first local video track is rendered. The !! means that success
                // must have produced such a track.
                if (isVideo) {
                    localVideoRenderer?.showRenderer()

                    val remoteFeed =
                        conferenceRoom?.localTracks()?.firstOrNull { (it.type is MediaTrack.Type.Video) }
                    conferenceRoom?.renderVideo(remoteFeed!!, VideoRenderer(localVideoRenderer!!))
                }
            }, { error ->
                debugLog { "LocalMember:connectCameraSource:onFailure:: error=$error" }
            })
    }

    /**
     * Acts only when both arguments are false; any true argument makes this a no-op.
     */
    fun stopStreaming(disableAudio: Boolean, disableVideo: Boolean) {
        if (!disableAudio && !disableVideo) {
            when (connectionMode) {
                // RTP: the publisher is stopped and dropped immediately, without waiting for
                // onPublisherClosed.
                SdpSemantics.RTP -> {
                    currentPublisher?.let {
                        it.stop()
                        currentPublisher = null
                        isVideoConnected = false
                        isAudioConnected = false
                        configListener?.onLocalTracks(emptyList())
                    }
                }

                else -> conferenceRoom?.disconnect({
                    isAudioMuted = false
                    isVideoMuted = false
                    configListener?.onLocalTracks(emptyList())
                }, {})
            }
            // In MIXED rooms audio goes through the bridge. Passing false disables the bridge
            // stream in both modes.
            if (roomType == PluginType.MIXED) {
                isVideoConnected = true
                applyAudioMute(false)
            }
        }
    }

    /**
     * This does nothing until initSession has set configListener. It closes the channel, drops
     * the member so the next HYBRID start creates a new one, and releases the renderer that
     * initSession set up, so that the next initSession can set it up again. configListener stays set, so repeated
     * calls repeat the reset.
     */
    fun clearSession() {
        if (configListener != null) {
            isSessionLive = false
            communicationChannel?.apply {
                // The channel is moved to the closed state directly; currentPublisher,
                // audioBridge, audioRoom and subscribers are left as they are.
                isActive = true
                setConferenceState(SessionState.ClosedState.INSTANCE)
            }
            configListener?.onConferenceDisconnected()
            conferenceRoom = null
            participants.clear()
            localVideoRenderer?.release()

        }
    }
    /**
     * A message of [conference]'s event channel, unless a later initSession or clearSession has
     * replaced that conference: once the conference has its media-server connection (its room),
     * that room is the one audioOrVideoConfInitialize sets the user's audio and video up in; the
     * screen's message listener hears the message.
     */
    internal fun onChannelMessage(conference: ZohoConference, message: ChannelMessage) {
        if (communicationChannel === conference) {
            // A message without a camera controller leaves the earlier audioRoom in place.
            conference.cameraController?.let { audioRoom = it }
            messageListener?.onMessage(message)
        }
    }

    /**
     * Hears the user's own member: each change of its tracks is passed on to the screen as the
     * user's current local tracks.
     */
    private class EventListener : MemberListener {
        override fun onError(error: MemberError) {
            // Member errors are only logged.
            errorLog { "LocalMember:onError:: error=$error" }
        }

        override fun onReconnection(
            connected: Boolean,
            connectionState: ConnectionState,
            mediaTracks: List<MediaTrack>,
            reconnectError: ReconnectCause
        ) {
            debugLog { "LocalMember:onReconnection:: connected=$connected, state=$connectionState" }
            // The tracks are reported whether or not the reconnection succeeded. After
            // clearSession has nulled conferenceRoom, these callbacks report nothing.
            conferenceRoom?.let { configListener?.onLocalTracks(it.localTracks()) }
        }

        override fun onTrackEnabled(mediaTrack: MediaTrack) {
            conferenceRoom?.let { configListener?.onLocalTracks(it.localTracks()) }
        }

        override fun onTrackDisabled(mediaTrack: MediaTrack) {
            conferenceRoom?.let { configListener?.onLocalTracks(it.localTracks()) }
        }

        override fun onMediaTracksDisconnected(mediaTracks: List<MediaTrack>, cause: StreamConnectError) {
            // A disconnect reports the member's remaining tracks, not the disconnected list.
            debugLog { "LocalMember:onMediaTracksDisconnected:: cause=$cause" }
            conferenceRoom?.let { configListener?.onLocalTracks(it.localTracks()) }
        }
    }
}
