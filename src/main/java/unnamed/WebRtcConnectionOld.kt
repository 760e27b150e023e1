/*
 * Wraps one org.webrtc PeerConnection for a plugin handle, either publishing local microphone
 * audio and camera or screen video, or subscribing to the tracks the remote side sends.
 * connectToWebRTCPeer must be called first: it sets pluginType and the publisher flag, blocks
 * while connectPeerConnection builds local tracks, the PeerObserver, the peer connection and its
 * SdpObserverClient, and then a publisher sends an offer. Remote SDP arrives through
 * onAnswerReceived or onOfferReceived; audiobridge answers get two lines edited before
 * setRemoteDescription. Audio level collection is started or cancelled from the media flags, and
 * releaseConnection cancels the shared scope, sets released and disposes every capture resource
 * before nulling the fields.
 */
package unnamed

import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import org.webrtc.ScreenCapturerAndroid
import android.media.projection.MediaProjection
import android.content.Intent
import android.util.Log
import android.view.SurfaceView
import java.io.StringReader
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.CameraEnumerator
import org.webrtc.EglBase
import org.webrtc.MediaConstraints
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.RtpSender
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoCapturer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

class WebRtcConnectionOld constructor(
    private val mediator: Mediator,
    private val initConnectionEvent: InitConnectionEvent,
    var callParams: CallParams,
    @JvmField val dataManager: RemoteStreamRepository,
    private val monitorDataManager: ApiLogger
) : WebRtcConnection {
    companion object {
        private val TAG: String = WebRtcConnectionOld::class.java.simpleName
        /**
         * Lower bound for callParams.handleId: releaseWebRTCConnection does nothing for a handle
         * at or below it.
         */
        private const val ZERO = 0
    }
    internal val factoryHolder : PeerConnectionManager = mediator.mediaChannel
    private val eglBaseContext: EglBase.Context = factoryHolder.eglBase.eglBaseContext
    @JvmField val loggingEnabled = DebugConfig.VERBOSE
    /**
     * One scope for all work of this connection: its context runs setup in connectToWebRTCPeer, is
     * handed to PeerObserver, SdpObserverClient and the stats monitor, and is cancelled once in
     * releaseConnection.
     */
    private val coroutineScope = CoroutineScope(
        Job().plus(Dispatchers.Default),
    )
    private var peerConnection: PeerConnection? = null
    private var pluginHandle: SdpObserverClient? = null
    private var observer: PeerObserver? = null
    internal var videoCapturer: VideoCapturer? = null
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    private var videoSource: VideoSource? = null
    private var videoTrack: VideoTrack? = null
    private var audioSource: AudioSource? = null
    private var localAudioTrack: AudioTrack? = null
    private var remoteAudioTrack: AudioTrack? = null
    internal var intent: Intent? = null
    private var surfaceView: SurfaceView? = null
    private var audioSender: RtpSender? = null
    private var publisher: Boolean = false
    /**
     * Set only by connectToWebRTCPeer; getConnectionLabel, the SDP handlers and
     * connectPeerConnection read it, so calling them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pluginType: PluginType
    private var audioEnabled: Boolean = false
    @JvmField var released: Boolean = false
    private var videoEnabled: Boolean = false
    internal var mirrorPolicy: CameraInfo2? = null
    /**
     * first decides how updateAudioLevelMonitor reports levels and second is passed to it
     * unchanged; connectToWebRTCPeer resets it to null.
     */
    private var audioLevelListener: Pair<AudioLevelSource, Long>? = null
    private var audioLevelMonitor: WebRtcStatsReportUtil? = null

    init {
        // Overwritten by the isPublisher argument of connectToWebRTCPeer.
        publisher = true
        // Built on the scope's context, so its coroutines share the job that releaseConnection
        // cancels.
        audioLevelMonitor = WebRtcStatsReportUtil(coroutineScope.coroutineContext)
    }

    override fun setMediaEnabled(
        audioEnabled: Boolean,
        videoEnabled: Boolean,
    ) {
        // Both flags off stops collection; otherwise each request is ANDed with the stored flag,
        // so asking for (true, true) with only audioEnabled stored gives (true, false).
        if (!audioEnabled && !videoEnabled) {
            audioLevelMonitor?.cancelCollection()
        } else {
            updateAudioLevelMonitor(
                audioEnabled && this.audioEnabled,
                videoEnabled && this.videoEnabled,
            )
        }
    }

    override fun pauseMedia(isPauseMedia: Boolean) {
        // Pausing stops collection; resuming restarts it with the stored flags rather than the
        // last requested ones.
        if (isPauseMedia) {
            audioLevelMonitor?.cancelCollection()
        } else {
            updateAudioLevelMonitor(audioEnabled, videoEnabled)
        }
    }

    /**
     * Used to enable/disable both audio tracks
     */
    override fun setAudioTrackEnabled2(isAudioEnabled: Boolean) : Boolean {
        if (DebugConfig.DEBUG_LOGGING) Log.w("$TAG-${System.identityHashCode(this)}", "${getConnectionLabel()}: Inside setAudioTrackEnabled($isAudioEnabled).")
        // and() does not short-circuit, so both tracks are always switched; the result is true
        // only if both calls return true, and a missing track counts as true.
        return setTrackEnabled(localAudioTrack, isAudioEnabled, "localAudioTrack").and(setTrackEnabled(remoteAudioTrack, isAudioEnabled, "remoteAudioTrack"))
    }

    override fun onAnswerReceived(type: String, sdp: String) {
        if (DebugConfig.DEBUG_LOGGING && loggingEnabled) Log.e("$TAG-${System.identityHashCode(this)}", "${getConnectionLabel()}: onAnswerReceived :: $type, $sdp")
        // The type is lowercased before lookup, so "ANSWER" and "answer" both map to
        // SessionDescription.Type.ANSWER.
        var description = SessionDescription(SessionDescription.Type.fromCanonicalForm(type.lowercase(Locale.ROOT)), sdp)
        // Only a publisher's videoroom answer goes through SdpTransformer; subscriber and
        // audiobridge answers skip it.
        if (publisher && pluginType == PluginType.VIDEOROOM) {
            description = SdpTransformer.transform(description)
        }
        if (pluginType == PluginType.AUDIOBRIDGE) {
            // Appends vad=on to the first a=extmap:1 line
            val lines = StringReader(description.description).readLines().toMutableList()
            val index = lines.indexOfFirst { it.startsWith("a=extmap:1") }
            if (index != -1) {
                lines[index] = lines[index] + " vad=on"
                description = SessionDescription(description.type, lines.joinToString(separator = "\r\n", postfix = "\r\n"))
            }
        }
        if (pluginType == PluginType.AUDIOBRIDGE) {
            // Appends usedtx=1 to the first a=fmtp:111 line
            val lines = StringReader(description.description).readLines().toMutableList()
            // Reads the result of the vad edit, so both edits stack: "a=fmtp:111
            // minptime=10;useinbandfec=1" becomes "a=fmtp:111 minptime=10;useinbandfec=1;
            // usedtx=1".
            val index = lines.indexOfFirst { it.startsWith("a=fmtp:111") }
            if (index != -1) {
                lines[index] = lines[index] + "; usedtx=1"
                description = SessionDescription(description.type, lines.joinToString(separator = "\r\n", postfix = "\r\n"))
            }
        }
        // With no peer connection (creation failed or already released) the answer is dropped
        // without error.
        peerConnection?.setRemoteDescription(pluginHandle, description)
    }

    override suspend fun releaseConnection(onReleased: (handleId: Long) -> Unit) {
        if (DebugConfig.DEBUG_LOGGING && loggingEnabled) Log.i("$TAG-${System.identityHashCode(this)}", "${getConnectionLabel()}: releaseConnection :: requested")
        // The scope is cancelled and released is set before disposal, so onRemoteTrack and
        // setTrackEnabled stop touching tracks that are about to be freed.
        coroutineScope.cancel(null)
        released = true
        audioLevelMonitor?.cancelCollection()
        releaseWebRTCConnection(onReleased)
    }

    override fun onOfferReceived(type: String, sdp: String) {
        if (DebugConfig.DEBUG_LOGGING && loggingEnabled) Log.e("$TAG-${System.identityHashCode(this)}", "${getConnectionLabel()}: onOfferReceived :: $type, $sdp")
        if (DebugConfig.DEBUG_LOGGING && loggingEnabled) Log.e("$TAG-${System.identityHashCode(this)}", "${getConnectionLabel()}: setRemoteDescription")
        // Unlike answers, offers are applied without any SDP edits.
        val description = SessionDescription(SessionDescription.Type.fromCanonicalForm(type.lowercase(Locale.ROOT)), sdp)
        peerConnection?.setRemoteDescription(pluginHandle, description)
    }

    override fun onAudioPropertyChanged(audioPropertyChangeEvent: AudioVideoState) {
        // Nothing
    }

    /**
     * Used to enable/disable local video track based on current state
     */
    override fun onVideoPropertyChanged(videoPropertyChangeEvent: VideoPropertyChangeEvent) {
        if (DebugConfig.DEBUG_LOGGING && loggingEnabled) Log.e("$TAG-${System.identityHashCode(this)}", "${getConnectionLabel()}: handleVideoStateChange :: $videoPropertyChangeEvent")
        // Only local events on a publisher act; for a subscriber videoTrack holds the remote
        // track, which these events must not switch.
        if (videoPropertyChangeEvent.isLocal && publisher) {
            setTrackEnabled(videoTrack, videoPropertyChangeEvent.isEnabled, "localVideoTrack")
        }
    }

    override fun onFallbackAudioOptimization(event: FallbackAudioOptimizationEvent) {
        // targetId reaches the offer through createOffer, which stores it on pluginHandle.bitrate.
        createOffer(event.targetId)
    }

    override fun setSurfaceView(surfaceView: VideoRenderer) {
        this.surfaceView = surfaceView.view
        // If no track exists yet, startCapturing or onRemoteTrack attaches it once created; the
        // view!! throws when a track exists but the renderer has no view.
        if (videoTrack != null) {
            attachRenderer(publisher, surfaceView.view!!, videoTrack!!)
        }
    }

    fun connectToWebRTCPeer(pluginType: PluginType, isPublisher: Boolean) : WebRtcConnectionOld {
        // Both values must be stored before the blocking setup, which reads them while building
        // tracks and the peer connection.
        this.pluginType = pluginType
        this.publisher = isPublisher

        dataManager.onStarted()
        audioLevelListener = null

        // Blocks the calling thread until local tracks and the peer connection exist; an exception
        // from setup, such as video with NoneSource, surfaces here.
        runBlocking(coroutineScope.coroutineContext) {
            connectPeerConnection()
        }
        // An audiobridge publisher goes through createOffer(-1), which adds the receive-audio
        // constraint when needed and sets bitrate to -1; other plugins offer with empty
        // constraints and leave bitrate as it is.
        if (publisher) {
            when (this.pluginType) {
                PluginType.AUDIOBRIDGE -> {
                    createOffer(-1)
                }
                else -> {
                    peerConnection?.createOffer(pluginHandle, MediaConstraints())
                }
            }
        }
        return this
    }

    fun createOffer(targetId: Int) {
        val sdpMediaConstraints = MediaConstraints()
        // With no local audio the offer still asks to receive audio, so a listen-only connection
        // gets the remote audio line.
        if (!callParams.hasAudio) {
            sdpMediaConstraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        }
        // Set before createOffer so the SDP observer sees the value when the offer is produced.
        pluginHandle?.bitrate = targetId
        peerConnection?.createOffer(pluginHandle, sdpMediaConstraints)
    }

    suspend fun createAudioTrack() {
        // Source and track come from the shared factory; the track id is the user id, and its
        // first enabled state follows dataManager.isAudioEnabled().
        audioSource = factoryHolder.getPeerConnectionFactory().createAudioSource(MediaConstraints())
        audioSource?.let {
            localAudioTrack = factoryHolder.getPeerConnectionFactory().createAudioTrack("${mediator.zcConfig.user.id}", it)
        }

        setTrackEnabled(localAudioTrack, dataManager.isAudioEnabled(), "localAudioTrack")
    }

    /**
     * Only logs each supported capture format for the device; it changes nothing.
     */
    fun displaySupportedFormats(cameraEnumerator: CameraEnumerator, deviceName: String) {
        val supportedFormats = cameraEnumerator.getSupportedFormats(deviceName)
        if (DebugConfig.DEBUG_LOGGING && loggingEnabled) Log.i("$TAG-${System.identityHashCode(this)}", "${getConnectionLabel()}: displaySupportedFormats :: $deviceName, supported formats = $supportedFormats")
        supportedFormats.onEach {
            if (DebugConfig.DEBUG_LOGGING && loggingEnabled) Log.e(
                "$TAG-${System.identityHashCode(this)}",
                "${getConnectionLabel()}: displaySupportedFormats :: $deviceName, supported formats = (W=${it.width}, H=${it.height}, FR=${it.framerate}, FS=${it.frameSize()}, IF=${it.imageFormat})"
            )
        }
    }

    fun updateAudioLevelMonitor(enableAudio: Boolean, enableVideo: Boolean) {
        // Without a peer connection or a listener there is nothing to poll, so any running
        // collection is stopped.
        if (peerConnection == null || audioLevelListener?.first == null) {
            audioLevelMonitor?.cancelCollection()
            return
        }
        // The previous collection is cancelled first so at most one runs for this connection.
        audioLevelMonitor?.cancelCollection()
        audioLevelListener?.run {
            // A Releasable source is handed to start; an AudioLevelSink gets a
            // StatsPollingCoroutine launched in the monitor's scope, with the job kept on the
            // monitor and DisposeAudioLevel run on completion; any other source starts nothing.
            when (first) {
                is Releasable -> {
                    audioLevelMonitor?.start(peerConnection!!, first as Releasable, second)
                }
                is AudioLevelSink -> {
                    audioLevelMonitor?.run {
                        val levelJob = scope.launch { StatsPollingCoroutine(this, peerConnection!!, second, enableAudio, this@run, first as AudioLevelSink, enableVideo).run() }
                        job = levelJob
                        levelJob.invokeOnCompletion(DisposeAudioLevel(this, enableAudio, enableVideo, first as AudioLevelSink))
                    }

                }
            }
        }
    }


    /**
     * The view is released before init so it can be re-bound to a new track; hardware scaling is
     * off and only a local view mirrors, when mirrorPolicy says so.
     */
    fun attachRenderer(isLocal: Boolean, surfaceView: SurfaceView, videoTrack: VideoTrack) {
        val rendererName = if (isLocal) "localVideo" else "remoteVideo"

        val attachRendererObserver = WebRtcRendererEvents("${getConnectionLabel()}: $rendererName", this, surfaceView)

        if (surfaceView is SurfaceViewRenderer) {
            surfaceView.apply {
                release()
                init(eglBaseContext, attachRendererObserver)
                setEnableHardwareScaler(false /* enabled */)
                setMirror(isLocal && mirrorPolicy?.isMirrored() == true)
                videoTrack.addSink(surfaceView)
                videoTrack.setEnabled(true)
            }
        } else if (surfaceView is ZcSurfaceViewRenderer) {
            surfaceView.run {
                release()
                init(eglBaseContext, attachRendererObserver)
                setEnableHardwareScaler(false /* enabled */)
                setMirror(isLocal && mirrorPolicy?.isMirrored() == true)
                this.enableZoomGesture = enableZoomGesture
                setScreencast(isLocal && callParams.mediaSource == MediaSource2.ScreenSource)
                setErrorCallback(RendererErrorCallback(dataManager, getConnectionLabel()))
                videoTrack.addSink(surfaceView)
                videoTrack.setEnabled(true)
            }
        }
    }

    /**
     * A track the peer connection receives: remote audio is switched with the local audio by
     * setAudioTrackEnabled2; a subscriber's remote video is shown on the view once one is set.
     */
    fun onRemoteTrack(track: MediaStreamTrack) {
        // Tracks arriving after release are ignored. A publisher keeps its own videoTrack, so
        // remote video is shown only on a subscriber.
        if (released) return
        when (track) {
            is AudioTrack -> remoteAudioTrack = track
            is VideoTrack -> if (!publisher) {
                videoTrack = track
                surfaceView?.let { view -> attachRenderer(false, view, track) }
            }
        }
    }

    fun getConnectionLabel() : String {
        // Example: an audiobridge publisher with handle 42 gives "P2P-AB-P-42", a videoroom screen
        // subscriber with handle 7 gives "P2P-VR-SCREEN-S-7".
        val pluginName = when (pluginType) {
            PluginType.AUDIOBRIDGE -> "AB"
            else -> "VR-${when (callParams.mediaSource) {
                MediaSource2.CameraSource -> "CAMERA"
                is MediaSource2.NoneSource -> "OTHER"
                MediaSource2.ScreenSource -> "SCREEN"
            }}"
        }

        return "P2P-${pluginName}-${if (publisher) "P" else "S"}-${callParams.handleId}"
    }

    suspend fun releaseWebRTCConnection(onReleased: (handleId: Long) -> Unit) {
        // A handle at or below zero returns before disposal, without calling onReleased or
        // dataManager.onDisposed, and every field stays set.
        if (callParams.handleId <= ZERO) {
            return
        }

        // Disposal order: renderers, capturer stop then dispose, texture helper, video and audio
        // sources, then the peer connection's members through the factory holder.
        surfaceView?.run {
            when (this) {
                is SurfaceViewRenderer -> runWithLog("SurfaceViewRenderer Released..!", SurfaceViewReleaser(this))
                is ZcSurfaceViewRenderer -> runWithLog("ZcSurfaceViewRenderer Released..!") { release() }
            }
        }

        videoCapturer?.run {
            // An InterruptedException from stopCapture is reported and the capturer is still
            // disposed.
            try {
                runWithLog("Local VideoCapturer Stopped..!") { stopCapture() }
            } catch (e: InterruptedException) {
                dataManager.reportError(e.message, e.cause?.message)
            }
            runWithLog("Local VideoCapturer Disposed..!", DisposeCapturerAction(this))
        }

        surfaceTextureHelper?.run {
            runWithLog("SurfaceTextureHelper Disposed..!") { dispose() }
        }

        videoSource?.run {
            runWithLog("Local VideoSource Disposed..!") { dispose() }
        }

        audioSource?.run {
            runWithLog("Local AudioSource Disposed..!") { dispose() }
        }

        peerConnection?.run {
            factoryHolder.disposePeerConnectionMembers(nativePeerConnection)
        }

        // The callback and dataManager run before the fields are cleared; after that, every ?.
        // call on them does nothing.
        onReleased.invoke(callParams.handleId)
        dataManager.onDisposed()
        surfaceTextureHelper = null
        videoCapturer = null
        videoSource = null
        audioSource = null
        videoTrack = null
        localAudioTrack = null
        remoteAudioTrack = null
        surfaceView = null
        audioLevelMonitor = null
        peerConnection = null
        observer = null
    }

    /**
     * The message is logged only after the action returns, so a throwing action logs nothing.
     */
    fun runWithLog(s: String, bb: () -> Any?) {
        bb.invoke()
        if (DebugConfig.DEBUG_LOGGING && loggingEnabled) Log.i("${TAG}-${System.identityHashCode(this)}", s)
    }

    fun setTrackEnabled(it: MediaStreamTrack?, enabled: Boolean, trackName: String) : Boolean {
        // A null track or a released connection returns true without calling setEnabled; otherwise
        // the result of MediaStreamTrack.setEnabled is returned.
        if (it != null) {
            if (DebugConfig.DEBUG_LOGGING) Log.w("$TAG-${System.identityHashCode(this)}", "${getConnectionLabel()}: $trackName.setEnabled($enabled) called.")
            if (!released) return it.setEnabled(enabled)
        }
        return true
    }

    override fun disconnect() {
        // Blocks the calling thread until release finishes. The scope's job is left out: release
        // cancels it first, and the disposal that follows must not be cancelled with it.
        runBlocking(coroutineScope.coroutineContext.minusKey(Job)) { releaseConnection { } }
    }

    override fun hasAudioSender() : Boolean {
        // Only a publisher with audio gets a sender, set when its local track is added.
        return audioSender != null
    }

    suspend fun connectPeerConnection() {
        // setup local stream
        if (publisher) {
            if (callParams.hasAudio) {
                createAudioTrack()
            }
        }
        if (publisher) {
            if (callParams.hasVideo) {
                when (callParams.mediaSource) {
                    is MediaSource2.CameraSource -> withContext(Dispatchers.Main) { startCameraCapturing() }
                    is MediaSource2.NoneSource -> throw UnsupportedOperationException("Video streaming is not supported for the MediaSource.Other.")
                    is MediaSource2.ScreenSource -> withContext(Dispatchers.Main) { startScreenCapturing() }
                }
            }
        }

        val pluginType = this.pluginType
        val peerObserver = PeerObserver(
            this,
            pluginType,
            callParams.handleId,
            dataManager,
            coroutineScope,
            monitorDataManager
        )
        observer = peerObserver

        // A null connection leaves pluginHandle and peerConnection null, so every later call
        // through them becomes a no-op.
        val connection = factoryHolder.createPeerConnection(RtcConfigs(mediator, pluginType, initConnectionEvent).build("yd7"), peerObserver)
        if (connection != null) {
            pluginHandle = SdpObserverClient("yd7", publisher, mediator, pluginType, connection, dataManager, coroutineScope, monitorDataManager)
        }
        peerConnection = connection

        // Audiobridge passes the audio flag ANDed with the stored flags; other plugins update only
        // when the call has audio, with both flags off.
        if (pluginType == PluginType.AUDIOBRIDGE) {
            updateAudioLevelMonitor(callParams.hasAudio && audioEnabled, videoEnabled)
        } else {
            if (callParams.hasAudio) {
                updateAudioLevelMonitor(false, false)
            }
        }

        // Local tracks are added only after the peer connection exists, so createOffer in
        // connectToWebRTCPeer includes them.
        if (publisher) {
            if (callParams.hasAudio) {
                audioSender = peerConnection?.addTrack(localAudioTrack)
            }

            if (callParams.hasVideo) {
                peerConnection?.addTrack(videoTrack)
            }
        }
    }

    /**
     * Captures the screen with the permission the output gives (kept for a later reconnect of this
     * connection); an ended projection is reported as a screen error.
     */
    suspend fun startScreenCapturing() {
        // After release no capturer is created.
        if (released) {
            return
        }
        // A stored intent is reused, so a later reconnect does not need a new capture permission.
        intent = intent ?: dataManager.getScreenCaptureIntent()
        val capturer = ScreenCapturerAndroid(intent, object : MediaProjection.Callback() {
            override fun onStop() {
                // When the system ends the projection, the loss is reported through dataManager as
                // a screen error.
                dataManager.onTrackError(
                    MediaSource2.ScreenSource,
                    ErrorInfo.ScreenError("Screen capture session is no longer valid.", "MediaProjection is stopped.", 1)
                )
            }
        })
        videoCapturer = capturer
        startCapturing(capturer)
    }

    suspend fun startCapturing(capturer: VideoCapturer) {

        // The helper is named by the connection label and uses the shared EGL context.
        surfaceTextureHelper = SurfaceTextureHelper.create(getConnectionLabel(), factoryHolder.eglBase.eglBaseContext)
        videoSource = factoryHolder.getPeerConnectionFactory().createVideoSource(capturer.isScreencast)
        // If the factory returns no source, capture is never initialized and no video track is
        // created; the helper stays set so release still disposes it.
        videoSource ?: return // Return if null.

        capturer.initialize(surfaceTextureHelper, factoryHolder.context, videoSource?.capturerObserver)

        // Screen capture uses the preferred size from dataManager with fps 0; camera uses the
        // session resolution, with its frame rate rounded, so 29.97 becomes 30.
        val (videoWidth, videoHeight, videoFps) = if(callParams.mediaSource == MediaSource2.ScreenSource) {
            Triple(dataManager.getPreferredWidth(), dataManager.getPreferredHeight(), 0)
        } else {
            val cameraCaps = mediator.mediaSession.video.resolution
            Triple(cameraCaps.width.toInt(), cameraCaps.height.toInt(), cameraCaps.frameRate.value.toFloat().roundToInt())
        }


        if (DebugConfig.DEBUG_LOGGING && loggingEnabled) Log.e("$TAG-${System.identityHashCode(this)}", "${getConnectionLabel()}: startCapturing: videoWidth = $videoWidth; videoHeight = $videoHeight; videoFps = $videoFps; aspectRatio = ${videoWidth by videoHeight}")

        videoCapturer?.startCapture(
            videoWidth,
            videoHeight,
            videoFps
        )

        // Each track gets a random UUID id; it is attached at once if a view is already set,
        // otherwise by setSurfaceView later.
        videoTrack = factoryHolder.getPeerConnectionFactory().createVideoTrack(UUID.randomUUID().toString(), videoSource)
        videoTrack?.let { track ->
            surfaceView?.let { view ->
                attachRenderer(publisher, view, track)
            }
        }
    }

}
