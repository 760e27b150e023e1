package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.webrtc.EglBase
import org.webrtc.PeerConnection
import org.webrtc.VideoTrack

/** Makes the RTC configuration of a plugin's peer connections from the media session's [initConnectionEvent]. */
class ConferenceRtcConfigFactory(
    private val mediator: Mediator,
    private val initConnectionEvent: InitConnectionEvent,
) : RtcConfigs.RtcConfigFactory {
    override fun create(pluginType: PluginType): RtcConfigs = RtcConfigs(mediator, pluginType, initConnectionEvent)
}

/**
 * Makes the SDP observer of a peer connection of the conference [mediator], logging to its API
 * logger. The connection id the peer connections pass is not part of the observer.
 */
class ConferenceSdpObserverFactory(private val mediator: ConferenceMediator) : SdpObserverClient.Factory {
    override fun create(
        callableName: String,
        initiator: Boolean,
        pluginType: PluginType,
        connectionId: Long,
        peerConnection: PeerConnection,
        remoteStreamRepository: RemoteStreamRepository,
        coroutineScope: CoroutineScope,
    ): SdpObserverClient =
        SdpObserverClient(callableName, initiator, mediator, pluginType, peerConnection, remoteStreamRepository, coroutineScope, mediator.apiLogger)
}

/** Makes the video sinks of the conference's tracks on its shared EGL context [eglBase]. */
class ConferenceVideoSinkFactory(private val eglBase: EglBase) : VideoSinkHelper.Factory {
    override fun create(
        callableName: String,
        isLocal: Boolean,
        isScreencast: Boolean,
        isMirrored: Boolean,
        videoTrack: VideoTrack,
        videoViewRenderer: VideoRenderer,
        webRtcConnectionOutput: RemoteStreamRepository,
    ): VideoSinkHelper =
        VideoSinkHelper(callableName, eglBase, isLocal, isScreencast, isMirrored, videoTrack, videoViewRenderer, webRtcConnectionOutput)
}

/**
 * Makes the remote peer connection of each subscriber handle of a [VideoRoomRemoteConnection],
 * with the conference's RTC configuration, SDP observer and video sink factories, running in [scope].
 */
internal class ConferenceRemotePeerConnectionFactory(
    private val mediator: Mediator,
    private val rtcConfigFactory: RtcConfigs.RtcConfigFactory,
    private val sdpObserverFactory: SdpObserverClient.Factory,
    private val videoSinkFactory: VideoSinkHelper.Factory,
    private val scope: CoroutineScope,
) : RemotePeerConnectionImpl.RemotePeerConnectionFactory {
    override fun create(
        mediaSource: MediaSource2,
        connectionId: Long,
        remoteStreams: RemoteStreamRepository,
    ): RemotePeerConnectionImpl = RemotePeerConnectionImpl(
        mediator,
        mediaSource,
        connectionId,
        remoteStreams,
        rtcConfigFactory,
        sdpObserverFactory,
        videoSinkFactory,
        // A scope of its own: the peer connection cancels it when it closes.
        CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job])),
    )
}
