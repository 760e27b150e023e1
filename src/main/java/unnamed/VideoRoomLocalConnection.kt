package unnamed

import android.content.Intent
import android.view.SurfaceView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * The user's publishing connection to one media server, as the conference's component factory
 * ([ComponentFactory]) makes it: [connect] attaches a publisher handle through [plugin], makes the
 * handle's local peer connection with [peerConnectionFactory] and publishes the given streams on
 * it; the local offer goes out as PUBLISH_STREAM and the media server's answer is applied. What the
 * peer connection reports is handled by the peer layer's satellites (ICE candidates trickled, ICE
 * failures restarted, the listeners told of frames and errors).
 */
internal class VideoRoomLocalConnection(
    private val mediator: Mediator,
    private val initConnectionEvent: InitConnectionEvent,
    sourceMediaServer: String,
    pluginType: PluginType,
    internal val plugin: PublisherPlugin,
    videoRoomMemberOutput: VideoRoomMemberOutput,
    private val peerConnectionFactory: LocalPeerConnectionImpl.Factory,
    coroutineScope: CoroutineScope,
) : LocalConnectionImpl(
    mediator,
    initConnectionEvent,
    sourceMediaServer,
    pluginType,
    videoRoomMemberOutput,
    plugin,
    coroutineScope,
) {
    /** Makes the publishing connection to the media server its [create] call names. */
    interface Factory {
        fun create(sourceMediaServer: String): VideoRoomLocalConnection
    }

    private val logTag = "LocalConnection-$sourceMediaServer"

    private var currentPluginId: Long? = null

    /** The handle's local peer connection; null before [connect] and after the handle is gone. */
    private var peerConnection: LocalPeerConnectionImpl? = null

    /** Throws until [connect] has attached the publisher handle. */
    override val pluginId: Long
        get() = currentPluginId!!

    /** Hears the media lines of each local offer (see [LocalMemberImpl]). */
    var offerListener: ((List<TransceiverState>) -> Unit)? = null

    /**
     * Publishes [streams] (audio, video, source of each): the first call attaches the publisher
     * handle and makes its peer connection, later calls add the streams to it. The outcome is the
     * attach's failure, if it failed.
     */
    suspend fun connect(streams: List<Triple<Boolean, Boolean, MediaSource2>>): PluginResult {
        val connection = peerConnection ?: when (val outcome = attach()) {
            is PluginOutcome.Done -> outcome.value
            is PluginOutcome.Refused -> return outcome.failure
        }
        connection.connectStream(streams)
        return PluginResult.Success
    }

    /** Stops publishing: closes the peer connection and detaches the handle. */
    suspend fun release(): PluginResult {
        val id = currentPluginId ?: return PluginResult.Success
        closePeerConnection()
        val result = plugin.detach(id)
        if (result is PluginResult.Failure) sendMediaEvent(null, id, toError("DETACH_PLUGIN", result))
        releasePlugin(id)
        currentPluginId = null
        return result
    }

    /** Shows the published video of [source] in [renderer]. */
    fun renderVideo(source: MediaSource2, renderer: VideoRenderer) {
        peerConnection?.renderVideo(source, renderer)
    }

    /** Stops showing the published video of [source]. */
    fun releaseVideo(source: MediaSource2) {
        peerConnection?.releaseVideo(source)
    }

    /** Turns the published track of the media line [mId] on or off. */
    fun setMediaTrackEnabled(mId: String, enabled: Boolean) {
        peerConnection?.setMediaTrackEnabled(mId, enabled)
    }

    private suspend fun attach(): PluginOutcome<LocalPeerConnectionImpl> {
        return when (val outcome = plugin.attach()) {
            is PluginOutcome.Done -> {
                val id = outcome.value
                currentPluginId = id
                attachPlugin(null, id)
                PluginOutcome.Done(peerConnectionFactory.create(id, PeerEvents(id)).also { peerConnection = it })
            }

            is PluginOutcome.Refused -> {
                connectionListener?.onConnectionError(
                    ConnectionError(buildFailureMessage("INIT_PLUGIN"), toError("INIT_PLUGIN", outcome.failure).toString(), 0)
                )
                outcome
            }
        }
    }

    private suspend fun closePeerConnection() {
        val connection = peerConnection ?: return
        peerConnection = null
        connection.closeConnection()
        debugLogNamed(logTag) { PeerDestroyedWithIdLogger(this).invoke().toString() }
    }

    override suspend fun sendOffer(pluginId: Long, peerId: Long, sdp: String, iceServers: List<IceServerCredential>) {
        when (val outcome = plugin.publish(pluginId, sdp, iceServers)) {
            is PluginOutcome.Done -> onSdpAnswer(pluginId, outcome.value)
            is PluginOutcome.Refused -> sendMediaEvent(null, pluginId, toError("PUBLISH_STREAM", outcome.failure))
        }
    }

    override suspend fun onSdpAnswer(feedId: Long, sdpAnswer: SdpAnswer) {
        peerConnection?.onAnswer(sdpAnswer.type, sdpAnswer.sdp)
    }

    /** A publisher is not offered streams: the offer is only logged. */
    override suspend fun onSdpOffer(userId: Long?, feedId: Long, sdpOffer: SdpOffer) {
        debugLogNamed(logTag) { "onSdpOffer() ignored for the publisher handle $feedId: $sdpOffer" }
    }

    /** The media server receives nothing on the media line [mId]: the stream is connected again. */
    override suspend fun noStreamFromClient(streamId: Long, mId: String) {
        peerConnection?.reconnectStream(mId)
    }

    override suspend fun onNoStreamFromClient(feedId: Long, streamFromClientEvent: StreamFromClientEvent) {
        NoStreamFromClientCoroutine(this, feedId, connectionId).invoke()
    }

    /** The media server receives the stream again: a later loss of it is reported anew. */
    override suspend fun onStreamFromClient(feedId: Long, streamFromClientEvent: StreamFromClientEvent) {
        noStreamNotified.remove(feedId)
    }

    override suspend fun onFallbackVideoOff(userId: Long?, feedId: Long, fallbackVideoOffEvent: FallbackVideoOffEvent) {
        debugLogNamed(logTag) { "onFallbackVideoOff() for the publisher handle $feedId: $fallbackVideoOffEvent" }
    }

    /** A refused operation is reported to the conference as a media event error. */
    override suspend fun sendMediaEvent(userId: Long?, feedId: Long, message: MediaEvent) {
        mediator.reportError(ErrorType.MEDIA_EVENT, message.toString())
    }

    override suspend fun onIceConnectionState(
        userId: Long?,
        feedId: Long,
        connectionState: ConnectionState,
        failureReason: FailureReason,
    ) {
        debugLogNamed(logTag) { "onIceConnectionState() of the handle $feedId: $connectionState ($failureReason)" }
    }

    /** The handle is gone at the media server: its peer connection is closed and its state forgotten. */
    override suspend fun onPluginDetached(userId: Long?, feedId: Long) {
        if (feedId != currentPluginId) return
        closePeerConnection()
        releasePlugin(feedId)
        currentPluginId = null
    }

    /** A new offer with new ICE credentials goes out (see [sendOffer]). */
    override suspend fun restartIce(userId: Long?, feedId: Long) {
        peerConnection?.doIceRestart()
    }

    /** The user's audio level is measured on the statistics of the publishing peer connection. */
    override suspend fun collectMediaStats(member: Member): Pair<Releasable, Long> =
        Pair(MemberAudioLevel(member), MemberAudioLevel.INTERVAL_MS)

    /** What the peer connection of the handle [pluginId] reports, handed to the peer layer's satellites. */
    private inner class PeerEvents(private val pluginId: Long) : RemoteStreamRepository {
        /** Whether the handle's audio track is on, as the peer connection last told. */
        @Volatile
        private var audioEnabled = true

        private val iceServers: List<IceServerCredential>
            get() = listOfNotNull(
                initConnectionEvent.stunServers,
                initConnectionEvent.stunUdpServers,
                initConnectionEvent.secondaryServers,
            ).flatten()

        private fun launch(block: suspend () -> Unit) {
            coroutineScope.launch { block() }
        }

        override fun onStarted() = Unit

        override fun onDisposed() = Unit

        override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) = Unit

        override fun onIceCandidate(iceCandidate: IceCandidate) = launch { iceCandidateForwarder(pluginId, iceCandidate) }

        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) =
            launch { iceConnectionStateHandler(newState, pluginId, pluginId) }

        override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) =
            launch { iceGatheringCompleteHandler(newState, pluginId) }

        override fun onWebRtcError(error: WebRtcError) = connectionErrorNotifier(error)

        override fun reportError(message: String?, cause: String?) {
            errorLog { "$logTag: $message ($cause)" }
        }

        override fun onSdpCreated(description: SessionDescription) = Unit

        override fun onSdpSet(description: SessionDescription) = launch { remoteDescriptionSuccessHandler(pluginId) }

        override fun onOfferCreated(description: SessionDescription, tracks: List<TransceiverState>) {
            offerListener?.invoke(tracks)
            launch { offerCreatedHandler(pluginId, pluginId, description, iceServers) }
        }

        override fun onLocalAnswer(description: SessionDescription) = Unit

        override fun isAudioEnabled(): Boolean = audioEnabled

        override fun getPreferredWidth(): Int = 0

        override fun getPreferredHeight(): Int = 0

        override suspend fun getScreenCaptureIntent(): Intent? = screenCaptureIntentFetcher()

        override fun onMediaSourceStarted(source: MediaSource2) = Unit

        override fun onAudioTrackEnabled(enabled: Boolean) {
            audioEnabled = enabled
        }

        override fun onTrackError(source: MediaSource2, error: ErrorInfo) {
            val mediaSource = source.toMediaSource() ?: return
            videoCapturerErrorNotifier(mediaSource, error)
        }

        override fun onFirstFrame(source: MediaSource2) {
            val mediaSource = source.toMediaSource() ?: return
            firstFrameRenderedNotifier(mediaSource)
        }

        override fun onResolutionChanged(source: MediaSource2, width: Int, height: Int, rotation: Int) {
            val mediaSource = source.toMediaSource() ?: return
            frameResolutionChangedNotifier(mediaSource, width, height, rotation)
        }

        override fun onFrameRendered(surfaceViewRenderer: SurfaceView, width: Int, height: Int, ratio: String) = Unit

        override fun onFeedFirstFrame(connectionId: Long, feedId: Long, feedMId: String) = Unit

        override fun onFeedSubscribed(connectionId: Long, feedId: Long, feedMId: String, width: Int, height: Int, rotation: Int) = Unit

        override suspend fun awaitStream(mId: String): ConnectedStream? = null

        override suspend fun getAudioLevelListener(id: Long): Pair<Releasable, Long>? = null
    }
}

/** The member-side source of a published [MediaSource2]; null for a custom source, which has no name here. */
private fun MediaSource2.toMediaSource(): MediaSource? = when (this) {
    MediaSource2.CameraSource -> MediaSource.Camera
    MediaSource2.ScreenSource -> MediaSource.ScreenShare
    is MediaSource2.NoneSource -> null
}
