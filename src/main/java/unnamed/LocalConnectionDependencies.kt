package unnamed

import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * What a user's publishing connection ([VideoRoomLocalConnection]) is built with besides the media
 * server it connects to: the conference, the connection event of the media session (ICE servers),
 * the plugin it publishes on, the handle operations, the room's member output, the factory of its
 * local peer connection and the scope its work runs in. [ComponentFactory] reads them.
 */
internal class LocalConnectionDependencies(
    @JvmField val mediatorProvider: Provider<Mediator>,
    @JvmField val initConnectionProvider: Provider<InitConnectionEvent>,
    @JvmField val pluginTypeProvider: Provider<PluginType>,
    @JvmField val publisherPluginProvider: Provider<PublisherPlugin>,
    @JvmField val memberOutputProvider: Provider<VideoRoomMemberOutput>,
    @JvmField val peerConnectionFactoryProvider: Provider<LocalPeerConnectionImpl.Factory>,
    @JvmField val scopeProvider: Provider<CoroutineScope>,
)
