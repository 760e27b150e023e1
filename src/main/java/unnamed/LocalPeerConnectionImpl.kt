/*
 * Manages the local, sending side of a WebRTC conference connection: it captures microphone,
 * camera and screen media, wraps each in a source and a track, adds the tracks to the peer
 * connection, and sends a fresh offer after each change. Every public entry point from
 * LocalPeerConnectionApi launches on the shared coroutineScope. The launched work creates and
 * clears nullable per-media fields (capturer, surface helper, source, track, renderer, sender)
 * through matching add and dispose helpers. A reconnecting flag is set by reconnectStream and
 * cleared by onAnswer or by disposing the peer connection. While it is set, renderers and the
 * screen intent survive a track rebuild.
 */
package unnamed

import android.content.Intent
import android.media.projection.MediaProjection
import android.view.SurfaceView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.EglBase
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.RtpSender
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSink
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import unnamed.MediaSource2.CameraSource
import unnamed.MediaSource2.ScreenSource

/**
 * This class only reads and clears peerConnection and sdpObserver. When peerConnection is null,
 * offers, track additions and renegotiation are skipped.
 */
internal class LocalPeerConnectionImpl(
    mediator: ConferenceMediator,
    private val eglBase: EglBase,
    internal val pluginType: PluginType,
    internal val connectionId: Long,
    internal val sessionEvents: RemoteStreamRepository,
    internal val rtcConfigurationFactory: RtcConfigs.RtcConfigFactory,
    internal val sdpObserverFactory: SdpObserverClient.Factory,
    private val videoSinkFactory: VideoSinkHelper.Factory,
    internal val coroutineScope: CoroutineScope
) : LocalPeerConnectionApi {

    /**
     * Each kind of local media is passed to addTrack under its own one-element stream id list, so
     * audio, camera and screen senders use separate stream ids.
     */
    companion object {
        @JvmField val audioStreamIds = listOf("ARDAMSa")
        @JvmField val cameraStreamIds = listOf("ARDAMSc")
        @JvmField val screenStreamIds = listOf("ARDAMSs")
    }

    private val roomId = mediator.zcConfig.room.id
    private val mediaOptions = mediator.mediaSession
    internal val signaling = mediator.apiLogger
    /**
     * Supplies the Android context and the PeerConnectionFactory. Every source and track here is
     * created through it, and disposing the native peer connection is handed to it.
     */
    internal val factoryProvider = mediator.mediaChannel
    internal var peerConnection: PeerConnection? = null
    internal var sdpObserver: SdpObserverClient? = null
    /**
     * Set only when a camera device is found. Its isFront flag becomes the front argument of
     * applyVideoState.
     */
    private var cameraInfo: CameraInfo2? = null
    /**
     * Requested once per screen share and reused while reconnecting, so a rebuilt screen track
     * does not ask for a new capture intent.
     */
    private var screenIntent: Intent? = null
    private var audioSource: AudioSource? = null
    private var audioTrack: AudioTrack? = null
    private var audioSender: RtpSender? = null
    private var cameraSurfaceHelper: SurfaceTextureHelper? = null
    private var cameraCapturer: CameraVideoCapturer? = null
    private var cameraVideoSource: VideoSource? = null
    private var cameraVideoTrack: VideoTrack? = null
    /**
     * renderVideo may store this before or after the camera track exists. Whichever of the two
     * happens second attaches the sink through applyVideoState.
     */
    private var cameraRenderer: VideoRenderer? = null
    private var cameraSender: RtpSender? = null
    private var screenSurfaceHelper: SurfaceTextureHelper? = null
    private var screenCapturer: ScreenCapturerAndroid? = null
    private var screenVideoSource: VideoSource? = null
    private var screenVideoTrack: VideoTrack? = null
    private var screenRenderer: VideoRenderer? = null
    private var screenSender: RtpSender? = null
    /**
     * Restarted by every addAudioTrack through updateAudioLevel and cancelled by disposeAudio.
     */
    private var audioLevelMonitor: WebRtcStatsReportUtil = WebRtcStatsReportUtil(coroutineScope.coroutineContext)
    /**
     * Listener and Long value fetched from sessionEvents for this connectionId. The listener is
     * cast to Releasable when monitoring starts.
     */
    private var audioLevelPair: Pair<AudioLevelSource, Long>? = null
    /**
     * While true, disposal keeps the renderers and the screen intent so the rebuilt track can
     * reuse them.
     */
    private var reconnecting = false

    /**
     * The result reaches sdpObserver's callbacks. Constraints come from the observer with false,
     * and they are null if there is no observer.
     */
    internal fun createOffer() {
        infoLog { "createOffer() called" }
        val peerConnection = this.peerConnection ?: return
        peerConnection.createOffer(sdpObserver, sdpObserver?.createOfferConstraints(false))
    }

    /**
     * Only the two renderer view types are cleared and released. Any other SurfaceView, or null,
     * is left untouched.
     */
    private fun releaseView(view: SurfaceView?, clearImage: Boolean) {
        when (view) {
            is SurfaceViewRenderer -> {
                if (clearImage) view.clearImage()
                view.release()
            }
            is ZcSurfaceViewRenderer -> {
                if (clearImage) view.clearImage()
                view.release()
            }
        }
    }

    /**
     * The view is detached from the track before it is released, so the track stops pushing frames
     * into a released view. When a track exists, renderer.view must be a VideoSink, or the cast
     * throws.
     */
    private fun releaseRenderer(track: VideoTrack?, renderer: VideoRenderer?) {
        if (renderer != null) {
            track?.removeSink(renderer.view as VideoSink)
            releaseView(renderer.view, true)
        }
    }

    /**
     * A track is added only when its flag is set and no track of that kind exists, so repeated
     * connectStream calls add no duplicate senders. Example: (true, true, CameraSource) with audio
     * already live adds only the camera track.
     */
    private suspend fun addStreamTracks(stream: Triple<Boolean, Boolean, MediaSource2>) {
        val (enableAudio, enableVideo) = stream
        if (enableAudio && audioTrack == null) addAudioTrack()
        if (enableVideo && cameraVideoTrack == null) addCameraTrack()
    }

    /**
     * The listener is fetched before the track is added, so updateAudioLevel can start monitoring
     * straight away. With a null peer connection the addTrack argument is not evaluated, so no
     * audio track is built and the sender stays null.
     */
    internal suspend fun addAudioTrack() {
        infoLog { "addAudioTrack() called" }
        audioLevelPair = sessionEvents.getAudioLevelListener(connectionId)
        audioSender = peerConnection?.addTrack(createAudioTrack(), audioStreamIds)
        updateAudioLevel()
    }

    internal suspend fun addCameraTrack() {
        infoLog { "addCameraTrack() called" }
        val isFrontCamera: Boolean
        var deviceName: String?

        val isSupporting = Camera2Enumerator.isSupported(factoryProvider.context)
        val enumerator: CameraEnumerator = if (isSupporting) {
            Camera2Enumerator(factoryProvider.context)
        } else {
            Camera1Enumerator(false)
        }

        // Prefer a front-facing camera, fall back to a back-facing one
        with(enumerator) {
            deviceName = deviceNames.find { isFrontFacing(it) }
            // This flag is fixed before the back-facing fallback, so a fallback back camera
            // records false.
            isFrontCamera = deviceName != null

            if (deviceName == null) {
                deviceName = deviceNames.find { this.isBackFacing(it) }
            }
        }

        // If no front or back device exists, deviceName is null, and capturer and cameraInfo stay
        // null. The capturer is created without an events handler.
        cameraCapturer = deviceName?.let {
            cameraInfo = CameraInfo2(it, isFrontCamera)
            enumerator.createCapturer(it, null)
        }

        val capturer = cameraCapturer

        // A missing camera is reported as a camera error with code 1, and no sender is added.
        if (capturer == null) {
            sessionEvents.onTrackError(
                CameraSource,
                ErrorInfo.CameraError("No camera devices found.", "CameraVideoCapturer is null.", 1)
            )
        } else {
            // With a null peer connection the argument is not evaluated, so no camera track is
            // built even though the capturer exists.
            cameraSender = peerConnection?.addTrack(createCameraVideoTrack(capturer), cameraStreamIds)
        }
    }

    /**
     * The connection is checked before any intent or capturer is requested, so nothing is captured
     * for a missing connection.
     */
    internal suspend fun addScreenTrack() {
        infoLog { "addScreenTrack() called" }
        val peerConnection = this.peerConnection
        if (peerConnection == null) {
            screenSender = null
            return
        }
        val capturer = createScreenCapturerAndroid()
        val track = createScreenVideoTrack(capturer)
        screenSender = peerConnection.addTrack(track, screenStreamIds)
    }

    /**
     * Does nothing unless both the track and a renderer are present. It is called from track
     * creation and from renderVideo, so the sink is attached by whichever runs last. The first
     * flag is true for screen and false for camera.
     */
    private suspend fun applyVideoState(bool: Boolean, front: Boolean, track: VideoTrack?, renderer: VideoRenderer?) {
        if (track != null && renderer != null) {
            videoSinkFactory.create("sd3", true, bool, front, track, renderer, sessionEvents).addSink(null)
        }
    }

    /**
     * All four listed processing options are turned off as mandatory constraints. The source is
     * kept so disposeAudio can dispose it, and the returned track is stored in audioTrack and
     * enabled.
     */
    private suspend fun createAudioTrack(): AudioTrack {
        val pcf = factoryProvider.getPeerConnectionFactory()
        val audioConstraints = MediaConstraints().apply {
            mandatory.addAll(
                listOf(
                    MediaConstraints.KeyValuePair("googEchoCancellation", false.toString()),
                    MediaConstraints.KeyValuePair("googAutoGainControl", false.toString()),
                    MediaConstraints.KeyValuePair("googHighpassFilter", false.toString()),
                    MediaConstraints.KeyValuePair("googNoiseSuppression", false.toString())
                )
            )
        }
        audioSource = pcf.createAudioSource(audioConstraints)
        return factoryProvider.getPeerConnectionFactory().createAudioTrack("ARDAMSa0", audioSource)
            .also {
                audioTrack = it
            }.apply {
                setEnabled(true)
            }
    }

    /**
     * The capture thread shares the EGL context. The source is created before the capturer is
     * initialized, so frames go to that source's capturerObserver. onMediaSourceStarted runs on
     * the scope's context before the track exists.
     */
    private suspend fun createCameraVideoTrack(capturer: CameraVideoCapturer): VideoTrack {
        cameraSurfaceHelper = SurfaceTextureHelper.create("CameraCaptureThread", eglBase.eglBaseContext)
        factoryProvider.getPeerConnectionFactory().let {
            cameraVideoSource = it.createVideoSource(capturer.isScreencast)
        }
        capturer.initialize(cameraSurfaceHelper, factoryProvider.context, cameraVideoSource?.capturerObserver)
        withContext(coroutineScope.coroutineContext) {
            sessionEvents.onMediaSourceStarted(CameraSource)
        }
        return factoryProvider.getPeerConnectionFactory().createVideoTrack("ARDAMSv0", cameraVideoSource)
            .also { cameraVideoTrack = it }.also { cameraVideoTrack ->
                cameraVideoTrack.setEnabled(true)
                // This attaches a renderer set earlier by renderVideo. It also covers a renderer
                // kept across a reconnect.
                applyVideoState(false, cameraInfo?.isFront == true, cameraVideoTrack, cameraRenderer)
            }
    }

    /**
     * A new intent is fetched only outside a reconnect. When the projection stops, a screen error
     * with code 1 is reported.
     */
    private suspend fun createScreenCapturerAndroid(): ScreenCapturerAndroid {
        if (!reconnecting) {
            screenIntent = sessionEvents.getScreenCaptureIntent()
        }
        return ScreenCapturerAndroid(
            screenIntent,
            object : MediaProjection.Callback() {
                override fun onStop() {
                    sessionEvents.onTrackError(
                        ScreenSource,
                        ErrorInfo.ScreenError(
                            "Screen capture session is no longer valid.",
                            "MediaProjection is stopped.",
                            1
                        )
                    )
                }
            }
        ).also { screenCapturer = it }
    }

    /**
     * Mirrors createCameraVideoTrack with its own thread, source and track id. The screen flag is
     * true and front is always false.
     */
    private suspend fun createScreenVideoTrack(capturer: ScreenCapturerAndroid): VideoTrack {
        screenSurfaceHelper = SurfaceTextureHelper.create("ScreenCaptureThread", eglBase.eglBaseContext)
        factoryProvider.getPeerConnectionFactory().let {
            screenVideoSource = it.createVideoSource(capturer.isScreencast)
        }
        capturer.initialize(screenSurfaceHelper, factoryProvider.context, screenVideoSource?.capturerObserver)
        withContext(coroutineScope.coroutineContext) {
            sessionEvents.onMediaSourceStarted(ScreenSource)
        }
        return factoryProvider.getPeerConnectionFactory().createVideoTrack("ARDAMSv1", screenVideoSource)
            .also { screenVideoTrack = it }.also { screenVideoTrack ->
                screenVideoTrack.setEnabled(true)
                applyVideoState(true, false, screenVideoTrack, screenRenderer)
            }
    }

    /**
     * Any running collection is cancelled first, so at most one runs. Without a listener pair, or
     * without a connection, monitoring is not restarted.
     */
    private fun updateAudioLevel() {
        audioLevelMonitor.cancelCollection()
        val its = audioLevelPair ?: return
        peerConnection?.let {
            audioLevelMonitor.start(it, its.first as Releasable, its.second)
        }
    }

    /**
     * Only the source is disposed here. The track and sender references are dropped, so callers
     * must remove audioSender from the peer connection first.
     */
    private fun disposeAudio() {
        audioSource?.dispose()
        audioSource = null
        audioTrack = null
        audioSender = null
        audioLevelPair = null
        audioLevelMonitor.cancelCollection()
    }

    /**
     * During a reconnect the view is released but cameraRenderer is kept, so the next
     * createCameraVideoTrack can reattach it. Capture is stopped and the capturer disposed before
     * the source and the surface helper are disposed.
     */
    private suspend fun disposeCameraStreamMembers(clearImage: Boolean) {
        cameraRenderer?.view?.let { view ->
            releaseView(view, clearImage)
        }
        if (!reconnecting) {
            cameraRenderer = null
        }
        cameraVideoTrack = null
        cameraCapturer?.let {
            stopCapture(CameraSource)
            it.dispose()
            cameraCapturer = null
        }
        cameraVideoSource?.dispose()
        cameraVideoSource = null
        cameraSurfaceHelper?.dispose()
        cameraSurfaceHelper = null
        cameraInfo = null
        cameraSender = null
    }

    /**
     * Same order as the camera teardown. In addition, the screen intent survives only while
     * reconnecting.
     */
    private suspend fun disposeScreenStreamMembers(clearImage: Boolean) {
        screenRenderer?.view?.let { view ->
            releaseView(view, clearImage)
        }
        if (!reconnecting) {
            screenRenderer = null
        }
        screenVideoTrack = null
        screenCapturer?.let {
            stopCapture(ScreenSource)
            it.dispose()
            screenCapturer = null
        }
        screenVideoSource?.dispose()
        screenVideoSource = null
        screenSurfaceHelper?.dispose()
        screenSurfaceHelper = null
        if (!reconnecting) {
            screenIntent = null
        }
        screenSender = null
    }

    /**
     * Clears reconnecting last. Because of that, a close during a reconnect still keeps renderers
     * and the intent in the media disposal steps before it.
     */
    private suspend fun disposePeerConnectionMembers() {
        peerConnection?.let { factoryProvider.disposePeerConnectionMembers(it.nativePeerConnection) }
        peerConnection = null
        sdpObserver = null
        reconnecting = false
    }

    /**
     * The sender is removed before its capturer, source and helper are disposed. With clearImage
     * false the view is released without clearing its image.
     */
    private suspend fun removeCameraTrack(clearImage: Boolean) {
        infoLog { "removeCameraTrack() called" }
        peerConnection?.removeTrack(cameraSender)
        disposeCameraStreamMembers(clearImage)
    }

    private suspend fun removeScreenTrack(clearImage: Boolean) {
        infoLog { "removeScreenTrack() called" }
        peerConnection?.removeTrack(screenSender)
        disposeScreenStreamMembers(clearImage)
    }

    /**
     * coroutineScope suspends until the launched stop finishes, so the callers dispose the
     * capturer only after it returns. Other media sources do nothing.
     */
    private suspend fun stopCapture(mediaSource: MediaSource2) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            this@LocalPeerConnectionImpl.errorLog {
                "stopCapture() called with mediaSource=$mediaSource, message=${throwable.message}, cause=${throwable.cause}"
            }
            sessionEvents.reportError(throwable.message, throwable.cause?.message)
        }
        coroutineScope {
            launch(exceptionHandler) {
                when (mediaSource) {
                    CameraSource -> cameraCapturer?.stopCapture()
                    ScreenSource -> screenCapturer?.stopCapture()
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Only the connection id and event repository vary per instance; the implementation supplies
     * the other constructor arguments.
     */
    interface Factory {
        fun create(
            connectionId: Long,
            sessionEvents: RemoteStreamRepository
        ): LocalPeerConnectionImpl
    }

    /**
     * The scope is cancelled first, then audio, camera and screen are disposed with images
     * cleared, then the peer connection. onDisposed is called last.
     */
    override suspend fun closeConnection() {
        infoLog { "closeConnection() called" }
        coroutineScope.cancel()
        disposeAudio()
        disposeCameraStreamMembers(true)
        disposeScreenStreamMembers(true)
        disposePeerConnectionMembers()
        sessionEvents.onDisposed()
    }

    /**
     * Each triple reads as (audio, video, source). A camera entry controls both microphone and
     * camera, a screen entry uses only its video flag, and other sources are ignored. One offer
     * follows all the changes, even when nothing was added.
     */
    override fun connectStream(streams: List<Triple<Boolean, Boolean, MediaSource2>>) {
        coroutineScope.launch {
            this@LocalPeerConnectionImpl.debugLog { "connectStream() called with streams=$streams" }
            streams.forEach {
                when (it.third) {
                    CameraSource -> addStreamTracks(it)
                    ScreenSource -> {
                        if (it.second && screenVideoTrack == null) {
                            addScreenTrack()
                        }
                    }
                    else -> {

                    }
                }
            }
            createOffer()
        }
    }

    /**
     * The renderer is stored even when no track exists yet. In that case applyVideoState does
     * nothing until the track is created.
     */
    override fun renderVideo(mediaSource: MediaSource2, renderer: VideoRenderer) {
        coroutineScope.launch {
            val optionalLocalMedia = when (mediaSource) {
                CameraSource -> {
                    cameraRenderer = renderer
                    Triple(false, cameraInfo?.isFront == true, cameraVideoTrack)
                }
                ScreenSource -> {
                    screenRenderer = renderer
                    Triple(true, false, screenVideoTrack)
                }
                else -> Triple(false, false, null)
            }
            applyVideoState(
                optionalLocalMedia.first,
                optionalLocalMedia.second,
                optionalLocalMedia.third,
                renderer
            )
        }
    }

    /**
     * Audio is removed only through a camera entry's first flag. Each removal checks that its
     * track exists, and a single offer follows.
     */
    override fun disconnectStream(streams: List<Triple<Boolean, Boolean, MediaSource2>>) {
        coroutineScope.launch {
            this@LocalPeerConnectionImpl.debugLog { "disconnectStream() called with streams=$streams" }
            streams.forEach {
                when (it.third) {
                    CameraSource -> {
                        if (it.first && audioTrack != null) {
                            this@LocalPeerConnectionImpl.infoLog { "removeAudioTrack() called" }
                            peerConnection?.removeTrack(audioSender)
                            disposeAudio()
                        }
                        if (it.second && cameraVideoTrack != null) {
                            removeCameraTrack(true)
                        }
                    }
                    ScreenSource -> {
                        if (it.second && screenVideoTrack != null) {
                            removeScreenTrack(true)
                        }
                    }
                    else -> {

                    }
                }
            }
            createOffer()
        }
    }

    /**
     * Only the view is detached and released. The track and its sender keep sending.
     */
    override fun releaseVideo(mediaSource: MediaSource2) {
        coroutineScope.launch {
            when (mediaSource) {
                CameraSource -> {
                    releaseRenderer(cameraVideoTrack, cameraRenderer)
                    cameraRenderer = null
                }
                ScreenSource -> {
                    releaseRenderer(screenVideoTrack, screenRenderer)
                    screenRenderer = null
                }
                else -> {

                }
            }
        }
    }

    /**
     * The track is found through the transceiver whose mid matches. Toggling it does not
     * renegotiate, and only audio changes are reported, in a separate launch.
     */
    override fun setMediaTrackEnabled(mId: String, enabled: Boolean) {
        coroutineScope.launch {
            peerConnection?.transceivers?.find { it.mid == mId }?.sender?.track()?.let { track ->
                track.setEnabled(enabled)
                if (track.kind() == "audio") {
                    coroutineScope.launch { sessionEvents.onAudioTrackEnabled(enabled) }
                }
            }
        }
    }

    /**
     * The offer asks for an ICE restart and sets both receive options to false. Without an
     * observer the constraints are null.
     */
    override fun doIceRestart() {
        coroutineScope.launch {
            this@LocalPeerConnectionImpl.infoLog { "doIceRestart() called" }
            peerConnection?.let {
                it.createOffer(
                    sdpObserver,
                    sdpObserver?.let { _ ->
                        MediaConstraints().apply {
                            mandatory.addAll(
                                listOf(
                                    MediaConstraints.KeyValuePair("OfferToReceiveAudio", false.toString()),
                                    MediaConstraints.KeyValuePair("OfferToReceiveVideo", false.toString()),
                                    MediaConstraints.KeyValuePair("IceRestart", true.toString())
                                )
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Clears reconnecting before applying the answer. The type is lowercased for fromCanonicalForm
     * (for example "ANSWER" becomes "answer"), and the SDP passes through SdpTransformer first.
     */
    override fun onAnswer(type: String, sdp: String) {
        coroutineScope.launch {
            this@LocalPeerConnectionImpl.debugLog { "onAnswer() called with type=$type, sdp=$sdp" }
            reconnecting = false
            peerConnection?.let { pc ->
                pc.setRemoteDescription(
                    sdpObserver,
                    SdpTransformer.transform(
                        SessionDescription(SessionDescription.Type.fromCanonicalForm(type.lowercase()), sdp)
                    )
                )
            }
        }
    }

    /**
     * The transceiver's sender id is matched against the three local senders, and only that track
     * is rebuilt. reconnecting is set before removal, so the renderer and screen intent survive.
     * It is cleared when the answer arrives. An unmatched sender still triggers an offer.
     */
    override fun reconnectStream(mId: String) {
        coroutineScope.launch {
            this@LocalPeerConnectionImpl.debugLog { "reconnectStream() called with mId=$mId" }
            peerConnection?.let { peerConnection ->
                peerConnection.transceivers?.find { it.mid == mId }?.sender?.let { sender ->
                    reconnecting = true
                    val senderId = sender.id()
                    when (senderId) {
                        audioSender?.id() -> {
                            this@LocalPeerConnectionImpl.infoLog { "removeAudioTrack() called" }
                            this@LocalPeerConnectionImpl.peerConnection?.removeTrack(audioSender)
                            disposeAudio()
                            addAudioTrack()
                            createOffer()
                        }
                        cameraSender?.id() -> {
                            removeCameraTrack(false)
                            addCameraTrack()
                            createOffer()
                        }
                        screenSender?.id() -> {
                            removeScreenTrack(false)
                            addScreenTrack()
                            createOffer()
                        }
                        else -> {
                            createOffer()
                        }
                    }
                }
            }
        }
    }
}
