/*
 * Receives remote audio and video for one connection and routes each track to level measurement or
 * to a view. The first offer lazily builds the peer connection. Each transceiver it reports is
 * retained until the repository knows its stream, then the track is stored under its feedId and
 * mId. A renderer and a video track are joined by whichever arrives second, through renderVideo or
 * handleRemoteTrack. Public calls launch their work on coroutineScope and keep their lists in
 * SerialQueue instances. closeConnection cancels that scope before disposing everything.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.webrtc.AudioTrack
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSink
import org.webrtc.VideoTrack
import java.util.Locale

internal class RemotePeerConnectionImpl(
    private val mediator: Mediator,
    private val mediaSource: MediaSource2,
    private val connectionId: Long,
    private val remoteStreams: RemoteStreamRepository,
    private val rtcConfigurationFactory: RtcConfigs.RtcConfigFactory,
    private val sdpObserverFactory: SdpObserverClient.Factory,
    private val videoSinkFactory: VideoSinkHelper.Factory,
    private val coroutineScope: CoroutineScope
) : RemotePeerConnection {

    interface RemotePeerConnectionFactory {
        fun create(
            mediaSource: MediaSource2,
            connectionId: Long,
            remoteStreams: RemoteStreamRepository
        ): RemotePeerConnectionImpl
    }

    /**
     * Adding the identity hash gives each instance its own tag, so log lines from several
     * connections can be told apart.
     */
    private val logTag = LogTags.concat(
        "v35",
        "-",
        System.identityHashCode(this).toString()
    )

    // region Members

    var peerConnection: PeerConnection? = null
    /**
     * Made together with peerConnection in createPeerConnection and passed to
     * setRemoteDescription, so it is null until the first offer succeeds.
     */
    var sdpObserver: SdpObserverClient? = null

    /**
     * Transceivers from onTrack wait here until onStreamConnected finds their stream, and each is
     * removed once claimed.
     */
    private val retainedRtpTransceivers = SerialQueue<RtpTransceiver>(
        "retainedRtpTransceivers"
    )

    /**
     * Lookups in these three lists match on both feedId and mId, so one feed can hold several
     * tracks with different mIds.
     */
    private val audioTracks = SerialQueue<Triple<Long, String, AudioTrack>>(     // <feedId, mId, audioTrack>
        "audioTracks"
    )
    private val videoTracks = SerialQueue<Triple<Long, String, VideoTrack>>(     // <feedId, mId, videoTrack>
        "videoTracks"
    )
    private val videoViewRenderers = SerialQueue<Triple<Long, String, VideoRenderer>>( // <feedId, mId, renderer>
        "videoViewRenderers"
    )

    private var audioLevelMonitor: WebRtcStatsReportUtil? =
        WebRtcStatsReportUtil(coroutineScope.coroutineContext)
    /**
     * Keyed by audio track id and filled in handleRemoteTrack. measureAudioLevel can only start or
     * stop tracks that have an entry here.
     */
    private val audioLevelListeners = mutableMapOf<String, Pair<Releasable, Long>>()
    /**
     * Remembered so that audio tracks arriving later get the same state in handleRemoteTrack.
     * Reset to true on disposal.
     */
    private var audioEnabled = true

    // endregion

    // region Implementation of RemotePeerConnection

    override suspend fun closeConnection() {
        infoLog { "closeConnection() called" }

        // Cancelling first keeps coroutines launched by the other methods from touching the
        // members disposed below.
        coroutineScope.cancel()

        disposeStreamMembers()
        disposePeerConnectionMembers()

        // The repository is told only after the local tracks, renderers and peer connection are
        // gone.
        remoteStreams.onDisposed()
    }

    override fun removeStreams(feedId: Long) {
        coroutineScope.launch {
            this@RemotePeerConnectionImpl.debugLog { "disposeStreamMembers() called with feedId=$feedId" }

            // Audio tracks go first, so level measurement stops for each one that had a listener
            // before the track leaves the list.
            removeAudioTracks(feedId)
            releaseVideoRenderers(feedId)
            // Video tracks of the feed are only dropped from the list. Filtering into a copy first
            // lets the list itself be changed in the loop.
            videoTracks.withLock { tracks ->
                tracks.filter { it.first == feedId }.forEach { tracks.remove(it) }
            }
        }
    }

    override fun setAudioTrackEnabled(enabled: Boolean) {
        coroutineScope.launch {
            audioEnabled = enabled
            // Only tracks already received are switched here; later ones read audioEnabled when
            // they arrive.
            audioTracks.forEach {
                it.third.setEnabled(enabled)
            }
        }
    }

    override fun measureAudioLevel(feedId: Long, feedMId: String, enabled: Boolean) {
        coroutineScope.launch {
            // No matching track, or a track with no stored listener, makes the call do nothing.
            val audioTrack = audioTracks.firstOrNull {
                it.first == feedId && it.second == feedMId
            }

            audioTrack?.let {
                val listenerInfo = audioLevelListeners[audioTrack.third.id()]

                listenerInfo?.let {
                    if (enabled) {
                        startAudioLevelMeasurement(
                            audioTrack.third.id(), listenerInfo
                        )
                    } else {
                        audioLevelMonitor?.stopTrack(
                            audioTrack.third.id()
                        )
                    }
                }
            }
        }
    }

    override fun onStreamConnected(mId: String) {
        coroutineScope.launch {
            this@RemotePeerConnectionImpl.debugLog { "onStreamConnected() called with mId=$mId" }

            // If onTrack has not retained this mid yet, the attempt ends. The later call from
            // onTrack retries it.
            val rtpTransceiver =
                retainedRtpTransceivers.firstOrNull { it.mid == mId } ?: return@launch

            // A null here leaves the transceiver retained, so a later call for the same mid can
            // still handle it.
            val connectedStream =
                remoteStreams.awaitStream(mId) ?: return@launch

            // Claimed under the lock before handling, so a transceiver is processed at most once.
            var claimed = false
            retainedRtpTransceivers.withLock { claimed = it.remove(rtpTransceiver) }
            if (!claimed) return@launch

            handleRemoteTrack(connectedStream, rtpTransceiver)
        }
    }

    override fun renderVideo(
        connectionId: Long,
        feedId: Long,
        mId: String,
        renderer: VideoRenderer
    ) {
        coroutineScope.launch {
            // The renderer is recorded before the track lookup. If the track comes later,
            // handleRemoteTrack finds it. For example, renderVideo for feed 7, "v1" before any
            // track finds none and attaches nothing; when feed 7's "v1" track arrives, it is
            // joined to this renderer.
            videoViewRenderers.add(
                Triple(feedId, mId, renderer)
            )

            val videoTrack = videoTracks.firstOrNull {
                it.first == feedId && it.second == mId
            }?.third

            addVideoRenderer(
                connectionId,
                feedId,
                mId,
                videoTrack,
                renderer
            )
        }
    }

    override fun onOffer(type: String, sdp: String) {
        coroutineScope.launch {
            // A null result from creation leaves peerConnection null, and the safe call below then
            // skips setting the description.
            if (peerConnection == null) createPeerConnection()
            peerConnection?.setRemoteDescription(
                sdpObserver,
                SessionDescription(
                    SessionDescription.Type.fromCanonicalForm(
                        type.lowercase(Locale.ROOT)
                    ),
                    sdp
                )
            )
        }
    }

    override fun releaseVideo(feedId: Long, mId: String) {
        coroutineScope.launch {
            val renderer = videoViewRenderers.firstOrNull {
                it.first == feedId && it.second == mId
            }?.third

            val videoTrack = videoTracks.firstOrNull {
                it.first == feedId && it.second == mId
            }?.third

            renderer?.let { videoRenderer ->
                videoViewRenderers.remove(Triple(feedId, mId, videoRenderer))
                // The sink is taken off the track before the view is released, so no frame reaches
                // a released view.
                videoTrack?.removeSink(videoRenderer.view as VideoSink)

                videoTrack?.setEnabled(false)

                // Only these two view types are cleared and released; other views are left as they
                // are.
                when (val view = videoRenderer.view) {
                    is SurfaceViewRenderer -> {
                        view.clearImage()
                        view.release()
                    }

                    is ZcSurfaceViewRenderer -> {
                        view.clearImage()
                        view.release()
                    }
                }
            }
        }
    }

    // endregion

    // region Helper functions

    private suspend fun removeAudioTracks(feedId: Long) {
        // The whole filter-and-remove runs inside withLock, so no other change to the list
        // interleaves.
        audioTracks.withLock { tracks ->
            tracks.filter { audioTrackTriple ->
                audioTrackTriple.first == feedId
            }.forEach { audioTrackTriple ->
                audioLevelListeners[audioTrackTriple.third.id()]?.let {
                    audioLevelMonitor?.stopTrack(audioTrackTriple.third.id())
                    audioLevelListeners.remove(audioTrackTriple.third.id())
                }
                tracks.remove(audioTrackTriple)
            }
        }
    }

    private suspend fun releaseVideoRenderers(feedId: Long) {
        videoViewRenderers.withLock { renderers ->
            renderers.filter { videoViewRendererTriple ->
                videoViewRendererTriple.first == feedId
            }.forEach { videoViewRendererTriple ->
                when (val view = videoViewRendererTriple.third.view) {
                    is SurfaceViewRenderer -> {
                        view.clearImage()
                        view.release()
                    }
                    is ZcSurfaceViewRenderer -> {
                        view.clearImage()
                        view.release()
                    }
                }
                renderers.remove(videoViewRendererTriple)
            }
        }
    }

    private suspend fun addVideoRenderer(
        connectionId: Long,
        feedId: Long,
        mId: String,
        videoTrack: VideoTrack?,
        renderer: VideoRenderer?
    ) {
        // When either part is missing, the other of renderVideo and handleRemoteTrack does the
        // attach once both exist.
        if (videoTrack == null || renderer == null) return

        val videoSinkHelper = videoSinkFactory.create(
            logTag,
            false,
            false,
            false,
            videoTrack,
            renderer,
            remoteStreams
        )
        // The sink is keyed by connection, feed and mId.
        videoSinkHelper.addSink(
            Triple(connectionId, feedId, mId)
        )
    }

    private suspend fun handleRemoteTrack(
        connectedStream: ConnectedStream,
        rtpTransceiver: RtpTransceiver
    ) {
        debugLog { "handleRemoteTrack() called with connectedStream=$connectedStream, rtpTransceiver=$rtpTransceiver" }

        // Other media types are ignored. The transceiver was already removed from the retained
        // list, so it is dropped.
        when (rtpTransceiver.mediaType) {
            MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO -> {
                (rtpTransceiver.receiver.track() ?: return).let {
                    it.setEnabled(audioEnabled)
                    audioTracks.add(
                        Triple(connectedStream.feedId!!, connectedStream.mid!!, it as AudioTrack)
                    )

                    // Without a listener for this connection, the track is kept but its level is
                    // not measured.
                    val listenerInfo =
                        remoteStreams.getAudioLevelListener(connectedStream.connectionId!!) ?: return
                    audioLevelListeners[it.id()] = listenerInfo
                    startAudioLevelMeasurement(it.id(), listenerInfo)
                }
            }

            MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO -> {
                val videoTrack = (rtpTransceiver.receiver.track() ?: return).apply {
                    // Video tracks start disabled; releaseVideo disables them again when their
                    // view goes.
                    this.setEnabled(false)
                }

                videoTracks.add(
                    Triple(connectedStream.feedId!!, connectedStream.mid!!, videoTrack as VideoTrack)
                )

                // A renderer registered earlier through renderVideo is joined here.
                val renderer = videoViewRenderers.firstOrNull {
                    it.first == connectedStream.feedId!! &&
                            it.second == connectedStream.mid!!
                }?.third

                addVideoRenderer(
                    connectedStream.connectionId!!,
                    connectedStream.feedId!!,
                    connectedStream.mid!!,
                    videoTrack as? VideoTrack,
                    renderer
                )
                if (renderer == null) {
                    // No view shows the track yet: its first frame is still reported, which is
                    // what brings the member to the screen (and so to a view).
                    videoTrack.addSink(
                        FirstFrameSink(videoTrack, connectedStream.connectionId!!, connectedStream.feedId!!, connectedStream.mid!!)
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Makes the handle's receiving peer connection on the conference's factory, with the SDP
     * observer that answers its offers; each transceiver an offer brings is kept until its stream
     * is known ([onStreamConnected]).
     */
    private suspend fun createPeerConnection() {
        val observer = object : PeerConnectionObserverClient(
            logTag, PluginType.VIDEOROOM, remoteStreams, coroutineScope, (mediator as? ConferenceMediator)?.apiLogger,
        ) {
            // The transceiver is added before onStreamConnected runs, so that call's lookup by mid
            // can find it.
            override fun onTrack(transceiver: RtpTransceiver) {
                super.onTrack(transceiver)
                coroutineScope.launch {
                    retainedRtpTransceivers.add(transceiver)
                    onStreamConnected(transceiver.mid)
                }
            }
        }
        val configuration = rtcConfigurationFactory.create(PluginType.VIDEOROOM).build(logTag)
        // sdpObserver is built only when a connection was made, and is bound to that connection.
        peerConnection = mediator.mediaChannel.createPeerConnection(configuration, observer)?.also {
            sdpObserver = sdpObserverFactory.create(logTag, false, PluginType.VIDEOROOM, connectionId, it, remoteStreams, coroutineScope)
        }
    }

    /** Reports the first frame of a remote video track ([feedId], [mId]) that no view shows yet, then leaves it. */
    private inner class FirstFrameSink(
        private val track: VideoTrack,
        private val connectionId: Long,
        private val feedId: Long,
        private val mId: String,
    ) : VideoSink {
        /**
         * compareAndSet lets exactly one frame report, even if frames are delivered concurrently.
         */
        private val reported = java.util.concurrent.atomic.AtomicBoolean(false)

        override fun onFrame(frame: org.webrtc.VideoFrame) {
            if (!reported.compareAndSet(false, true)) return
            remoteStreams.onFeedFirstFrame(connectionId, feedId, mId)
            // Not removed from within the frame callback, which the track's delivery still holds.
            coroutineScope.launch { track.removeSink(this@FirstFrameSink) }
        }
    }

    // endregion

    // region WebRTC implementations

    suspend fun disposeStreamMembers() {
        // Transceivers still waiting for their stream are dropped without being handled.
        retainedRtpTransceivers.clear()
        disposeAudioStreamMembers()
        disposeVideoStreamMembers()
    }

    suspend fun disposeAudioStreamMembers() {
        audioTracks.clear()
        // Level collection is cancelled before the listener map is emptied.
        audioLevelMonitor?.cancelCollection()
        audioLevelListeners.clear()
        audioEnabled = true
    }

    suspend fun disposeVideoStreamMembers() {
        videoViewRenderers.withLock { renderers ->
            renderers.forEach { triple ->
                when (val view = triple.third.view) {
                    is SurfaceViewRenderer -> {
                        view.clearImage()
                        view.release()
                    }

                    is ZcSurfaceViewRenderer -> {
                        view.clearImage()
                        view.release()
                    }
                }
            }
            // Renderers are released first, then the list is emptied while still under the lock.
            renderers.clear()
        }
    }

    suspend fun disposePeerConnectionMembers() {
        // The connection is handed to the media channel for disposal and then forgotten, so a
        // later offer would build a new one.
        peerConnection?.let { connection ->
            mediator.mediaChannel.disposePeerConnectionMembers(connection.nativePeerConnection)
            peerConnection = null
        }
        sdpObserver = null
    }

    private fun startAudioLevelMeasurement(
        trackId: String,
        listenerPair: Pair<Releasable, Long>
    ) {
        // Levels are read from the peer connection's stats, so nothing starts before it exists.
        val connection = peerConnection ?: return
        audioLevelMonitor?.startStatReport(
            trackId,
            listenerPair.first,
            connection,
            listenerPair.second
        )
    }

    // endregion

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
