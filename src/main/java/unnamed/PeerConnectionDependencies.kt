package unnamed

import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import org.webrtc.EglBase

/**
 * What a local peer connection ([LocalPeerConnectionImpl]) is built with besides its connection id
 * and output: the conference, the shared EGL context, the plugin it publishes on, the factories
 * of its RTC configuration, SDP observer and video sinks, and the scope its work runs in.
 */
class PeerConnectionDependencies(
    @JvmField val mediatorProvider: Provider<ConferenceMediator>,
    @JvmField val eglBaseProvider: Provider<EglBase>,
    @JvmField val pluginTypeProvider: Provider<PluginType>,
    @JvmField val rtcConfigFactoryProvider: Provider<RtcConfigs.RtcConfigFactory>,
    @JvmField val sdpObserverFactoryProvider: Provider<SdpObserverClient.Factory>,
    @JvmField val videoSinkFactoryProvider: Provider<VideoSinkHelper.Factory>,
    @JvmField val scopeProvider: Provider<CoroutineScope>,
)
