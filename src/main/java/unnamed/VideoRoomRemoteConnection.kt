package unnamed

import android.content.Intent
import android.view.SurfaceView
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import unnamed.JsonProvider.json

/**
 * The user's subscribing connection to one media server: the STREAM_INFO events of the user's room
 * events (`events().forFeed(user id)`, MEDIASRV.md) reach [onStreamInfo], which makes each new
 * member ([RemoteMemberImpl]) and tells the conference ([RemoteMemberOutput]). A member's streams
 * are subscribed ([connect]) on a subscriber handle of their own: the media server's offer for them
 * (the handle's SUBSCRIBE_TO_STREAM event) is answered by the handle's remote peer connection and
 * started with START_STREAM; what the peer connection reports goes to the member through the
 * member layer's satellites.
 */
internal class VideoRoomRemoteConnection(
    private val mediator: Mediator,
    initConnectionEvent: InitConnectionEvent,
    sourceMediaServer: String,
    videoRoomMemberOutput: VideoRoomMemberOutput,
    private val plugin: SubscriberPlugin,
    memberFactory: RemoteMemberImpl.RemoteMemberFactory,
    memberOutput: RemoteMemberOutput,
    private val peerConnectionFactory: RemotePeerConnectionImpl.RemotePeerConnectionFactory,
    scope: CoroutineScope,
) : RemoteConnectionImpl(
    mediator,
    initConnectionEvent,
    sourceMediaServer,
    videoRoomMemberOutput,
    plugin,
    memberFactory,
    memberOutput,
    scope,
) {
    private val logTag = "RemoteConnection-$sourceMediaServer"

    /** The member each subscriber handle receives the streams of, by handle id. */
    private val handleMembers = mutableMapOf<Long, Long>()

    /** The remote peer connection of each subscriber handle, by handle id. */
    private val peerConnections = mutableMapOf<Long, RemotePeerConnectionImpl>()

    /** The subscription to the user's room events; disposed with the conference. */
    private val roomEvents: Disposable = mediator.events()
        .forFeed(mediator.zcConfig.user.id.toString())
        .filter { it.event === JanusEvent.STREAM_INFO }
        .subscribe(
            { data ->
                // A payload that cannot be read is logged; the subscription stays for the next one.
                runCatching { StreamInfoJson.readStreamInfo(json.parseToJsonElement(data.payload).jsonObject) }
                    .onSuccess { request -> scope.launch { onStreamInfo(request, scope) } }
                    .onFailure { error -> errorLog { "$logTag: unreadable STREAM_INFO ${data.payload}: $error" } }
            },
            { error -> errorLog { "$logTag: the room events failed: $error" } },
        )

    init {
        mediator.add(roomEvents)
    }

    override fun connect(streams: List<ConnectedStream>) {
        if (streams.isEmpty()) return
        scope.launch {
            val members = remoteMembers.withLock { map -> map.values.toList() }
            val memberId = members.firstOrNull { member -> member.getStreams { any { held -> held in streams } } }
                ?.memberId ?: return@launch
            when (val outcome = plugin.attach()) {
                is PluginOutcome.Done -> {
                    val handleId = outcome.value
                    handleMembers[handleId] = memberId
                    streams.forEach { stream ->
                        stream.handleId = handleId
                        if (stream.connectionId == null) stream.connectionId = memberId
                    }
                    attachPlugin(null, handleId)
                    when (val result = plugin.subscribe(handleId, streams)) {
                        is PluginResult.Success -> Unit
                        is PluginResult.Failure -> sendMediaEvent(null, handleId, toError("SUBSCRIBE_TO_STREAM", result))
                    }
                }

                is PluginOutcome.Refused -> mediator.reportError(
                    ErrorType.MEDIA_EVENT,
                    toError("INIT_PLUGIN", outcome.failure).toString(),
                )
            }
        }
    }

    override fun renderVideo(stream: ConnectedStream, renderer: VideoRenderer) {
        val handleId = stream.handleId ?: return
        val feedId = stream.feedId ?: return
        val mid = stream.mid ?: return
        scope.launch {
            val connection = peerConnections[handleId] ?: return@launch
            connection.renderVideo(stream.connectionId ?: handleMembers[handleId] ?: return@launch, feedId, mid, renderer)
        }
    }

    override fun releaseVideo(stream: ConnectedStream) {
        val handleId = stream.handleId ?: return
        val feedId = stream.feedId ?: return
        val mid = stream.mid ?: return
        scope.launch {
            peerConnections[handleId]?.releaseVideo(feedId, mid)
        }
    }

    override fun updateSubscription(handleId: Long?, feedId: Long, feedMId: String, enabled: Boolean) {
        // A stream that is not subscribed yet has nothing to change at the media server.
        handleId ?: return
        scope.launch {
            when (val result = plugin.update(handleId, feedId, feedMId, enabled)) {
                is PluginResult.Success -> Unit
                is PluginResult.Failure -> sendMediaEvent(null, handleId, toError("PAUSE_STREAM", result))
            }
        }
    }

    override suspend fun startStream(peerId: Long, sdp: String) {
        when (val result = plugin.start(peerId, sdp)) {
            is PluginResult.Success -> Unit
            is PluginResult.Failure -> sendMediaEvent(null, peerId, toError("START_STREAM", result))
        }
    }

    override suspend fun subStreamChange(peerId: Long, streamId: String) {
        when (val result = plugin.changeSubstream(peerId, streamId)) {
            is PluginResult.Success -> Unit
            is PluginResult.Failure -> sendMediaEvent(null, peerId, toError("SUBSTREAM_CHANGE", result))
        }
    }

    override suspend fun temporalLayerChange(peerId: Long, streamId: String) {
        when (val result = plugin.changeTemporalLayer(peerId, streamId)) {
            is PluginResult.Success -> Unit
            is PluginResult.Failure -> sendMediaEvent(null, peerId, toError("TEMPORAL_LAYER_CHANGE", result))
        }
    }

    /** The ICE connection of a handle is up again: nothing waits for it here beyond the state report. */
    override suspend fun finishConnectionSetup() {
        debugLogNamed(logTag) { "finishConnectionSetup() called." }
    }

    /** The media server's offer for the streams of the handle [feedId]: its peer connection answers it. */
    override suspend fun onSdpOffer(userId: Long?, feedId: Long, sdpOffer: SdpOffer) {
        val memberId = handleMembers[feedId] ?: return
        // The offer's streams are the member's: they keep its feed ids (their handle was stamped on
        // as the feed they arrived on) and name the handle and the member they belong to.
        val member = remoteMembers.access { this[memberId] }
        connectedStreams.access { this[feedId] }?.forEach { stream ->
            member?.getStreams { firstOrNull { held -> held.id == stream.id } }?.let { held -> stream.feedId = held.feedId }
            stream.handleId = feedId
            stream.connectionId = memberId
        }
        val source = connectedStreams.access { this[feedId] }?.firstOrNull()?.source ?: MediaSource2.CameraSource
        val connection = peerConnections.getOrPut(feedId) {
            peerConnectionFactory.create(source, memberId, PeerEvents(feedId))
        }
        connection.onOffer(sdpOffer.type, sdpOffer.sdp)
    }

    /** A subscriber does not offer: an answer is only logged. */
    override suspend fun onSdpAnswer(feedId: Long, sdpAnswer: SdpAnswer) {
        debugLogNamed(logTag) { "onSdpAnswer() ignored for the subscriber handle $feedId: $sdpAnswer" }
    }

    override suspend fun onFallbackVideoOff(userId: Long?, feedId: Long, fallbackVideoOffEvent: FallbackVideoOffEvent) {
        debugLogNamed(logTag) { "onFallbackVideoOff() for the subscriber handle $feedId: $fallbackVideoOffEvent" }
    }

    override suspend fun onStreamFromClient(feedId: Long, streamFromClientEvent: StreamFromClientEvent) = Unit

    override suspend fun onNoStreamFromClient(feedId: Long, streamFromClientEvent: StreamFromClientEvent) = Unit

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
        peerConnections.remove(feedId)?.closeConnection()
        handleMembers.remove(feedId)
        connectedStreams.withLock { map -> map.remove(feedId) }
        releasePlugin(feedId)
    }

    /** The handle's subscription is asked for again: the media server answers with a new offer. */
    override suspend fun restartIce(userId: Long?, feedId: Long) {
        val streams = connectedStreams.access { this[feedId] }?.toList() ?: return
        when (val result = plugin.subscribe(feedId, streams)) {
            is PluginResult.Success -> Unit
            is PluginResult.Failure -> sendMediaEvent(null, feedId, toError("SUBSCRIBE_TO_STREAM", result))
        }
    }

    /** A member's audio level is measured on the statistics of the peer connection its audio arrives on. */
    override suspend fun collectMediaStats(member: Member): Pair<Releasable, Long> =
        Pair(MemberAudioLevel(member), MemberAudioLevel.INTERVAL_MS)

    override suspend fun clearAll() {
        roomEvents.dispose()
        peerConnections.values.forEach { it.closeConnection() }
        peerConnections.clear()
        handleMembers.clear()
        super.clearAll()
    }

    /** What the peer connection of the subscriber handle [handleId] reports, handed to the satellites. */
    private inner class PeerEvents(private val handleId: Long) : RemoteStreamRepository {
        /** Whether the handle's audio track is on, as the peer connection last told. */
        @Volatile
        private var audioEnabled = true

        private fun launch(block: suspend () -> Unit) {
            scope.launch { block() }
        }

        override fun onStarted() = Unit

        override fun onDisposed() = Unit

        override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) = Unit

        override fun onIceCandidate(iceCandidate: IceCandidate) =
            launch { IceCandidateCoroutine(this@VideoRoomRemoteConnection, handleId, iceCandidate).invoke() }

        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) =
            launch { IceConnectionChangeCoroutine(newState, this@VideoRoomRemoteConnection, handleId).invoke() }

        override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) =
            launch { IceGatheringChangeCoroutine(newState, this@VideoRoomRemoteConnection, handleId).invoke() }

        override fun onWebRtcError(error: WebRtcError) {
            errorLog { "$logTag: the peer connection of the handle $handleId failed: $error" }
        }

        override fun reportError(message: String?, cause: String?) {
            errorLog { "$logTag: $message ($cause)" }
        }

        override fun onSdpCreated(description: SessionDescription) = Unit

        override fun onSdpSet(description: SessionDescription) = Unit

        override fun onOfferCreated(description: SessionDescription, tracks: List<TransceiverState>) = Unit

        override fun onLocalAnswer(description: SessionDescription) =
            launch { AnswerCreatedCoroutine(this@VideoRoomRemoteConnection, handleId, description).invoke() }

        override fun isAudioEnabled(): Boolean = audioEnabled

        override fun getPreferredWidth(): Int = 0

        override fun getPreferredHeight(): Int = 0

        override suspend fun getScreenCaptureIntent(): Intent? = null

        override fun onMediaSourceStarted(source: MediaSource2) = Unit

        override fun onAudioTrackEnabled(enabled: Boolean) {
            audioEnabled = enabled
        }

        override fun onTrackError(source: MediaSource2, error: ErrorInfo) {
            errorLog { "$logTag: a track of the handle $handleId failed: $error" }
        }

        override fun onFirstFrame(source: MediaSource2) = Unit

        override fun onResolutionChanged(source: MediaSource2, width: Int, height: Int, rotation: Int) = Unit

        override fun onFrameRendered(surfaceViewRenderer: SurfaceView, width: Int, height: Int, ratio: String) = Unit

        override fun onFeedFirstFrame(connectionId: Long, feedId: Long, feedMId: String) =
            launch { FirstFrameRenderedCoroutine(this@VideoRoomRemoteConnection, feedId, feedMId, connectionId).invoke() }

        override fun onFeedSubscribed(connectionId: Long, feedId: Long, feedMId: String, width: Int, height: Int, rotation: Int) =
            launch {
                FrameResolutionChangedCoroutine(this@VideoRoomRemoteConnection, feedId, feedMId, width, height, rotation, connectionId)
                    .invoke()
            }

        override suspend fun awaitStream(mId: String): ConnectedStream? =
            ConnectedStreamCoroutine(this@VideoRoomRemoteConnection, handleId, mId).invoke()

        override suspend fun getAudioLevelListener(id: Long): Pair<Releasable, Long>? {
            val member = remoteMembers.access { this[id] } ?: return null
            return member.getMediaStats()
        }
    }
}
