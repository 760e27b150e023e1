package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The publishing side of the user's media connection to one media server: the user's streams go
 * out on its plugin handles (see [MemberConnectionImpl]). It reports the connection's failures to
 * [connectionListener] and what happens to the local media to [mediaListener]; the work on the
 * publisher's peer connection is left to the concrete connection.
 */
abstract class LocalConnectionImpl(
    mediator: Mediator,
    initConnectionEvent: InitConnectionEvent,
    sourceMediaServer: String,
    pluginType: PluginType,
    videoRoomMemberOutput: VideoRoomMemberOutput,
    mediaStreamPlugin: MediaStreamPlugin,
    /** Where the connection's work runs; cancelled with the connection. */
    val coroutineScope: CoroutineScope,
) : MemberConnectionImpl(
    mediator,
    initConnectionEvent,
    sourceMediaServer,
    pluginType,
    videoRoomMemberOutput,
    mediaStreamPlugin,
    coroutineScope,
) {
    var connectionListener: LocalConnectionListener? = null

    var mediaListener: LocalMediaListener? = null

    /** The published streams whose missing media was reported, so it is reported once per stream. */
    val noStreamNotified = mutableMapOf<Long, Boolean>()

    /** The connections that reported a published stream missing after the first report, by stream. */
    val streamRegistry = CallableRegistry<Long, MutableList<String>>("MediaServer-$sourceMediaServer: streamRegistry")

    /** The media server receives nothing on the media line [mId] of the published stream [streamId]. */
    abstract suspend fun noStreamFromClient(streamId: Long, mId: String)

    /** The plugin handle the connection publishes on. */
    abstract val pluginId: Long

    /** An ICE restart's new offer is out and its answer not yet applied. */
    var isRestartPending = false

    /** Sends the local offer [sdp] of the peer connection [peerId] on the plugin handle [pluginId], with the ICE servers it uses. */
    abstract suspend fun sendOffer(pluginId: Long, peerId: Long, sdp: String, iceServers: List<IceServerCredential>)
}
