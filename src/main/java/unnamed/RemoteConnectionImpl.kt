package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.webrtc.IceCandidate

/**
 * The subscriber side of the user's media connection to one media server: the other members'
 * streams arrive on its plugin handles (see [MemberConnectionImpl]), each member as a
 * [RemoteMemberImpl] kept in [remoteMembers] by its id. It is the [StreamController] of those
 * members; the work on the subscriber's peer connection and the layer requests are left to the
 * concrete connection.
 */
abstract class RemoteConnectionImpl internal constructor(
    mediator: Mediator,
    initConnectionEvent: InitConnectionEvent,
    sourceMediaServer: String,
    videoRoomMemberOutput: VideoRoomMemberOutput,
    mediaStreamPlugin: MediaStreamPlugin,
    /** Makes the member of each new stream info. */
    internal val memberFactory: RemoteMemberImpl.RemoteMemberFactory,
    /** Hears of the members and their streams. */
    internal val memberOutput: RemoteMemberOutput,
    /** Where the connection's work runs; cancelled with the connection. */
    val scope: CoroutineScope,
) : MemberConnectionImpl(
    mediator,
    initConnectionEvent,
    sourceMediaServer,
    PluginType.VIDEOROOM,
    videoRoomMemberOutput,
    mediaStreamPlugin,
    scope,
), StreamController {

    /** The media server this connection is to (for the logs and the stream info notifications). */
    val mediaServerId: String = sourceMediaServer

    /** The remote members of this connection by member id, touched only under the registry's lock. */
    internal val remoteMembers = CallableRegistry<Long, RemoteMemberImpl>("MediaServer-$sourceMediaServer: remoteMembers")

    /** Asks the media server for the simulcast substream that fits the video [streamId] of [peerId]. */
    abstract suspend fun subStreamChange(peerId: Long, streamId: String)

    /** Asks the media server for the temporal layer that fits the video [streamId] of [peerId]. */
    abstract suspend fun temporalLayerChange(peerId: Long, streamId: String)

    /** Starts the subscription of the plugin handle [peerId] with the local SDP answer [sdp]. */
    abstract suspend fun startStream(peerId: Long, sdp: String)

    /** A handle's ICE connection is up again after a failure: the setup that waited for it is completed. */
    abstract suspend fun finishConnectionSetup()

    /** Sends the local ICE [candidate] of the plugin handle [peerId] (a video room's handles are keyed by feed). */
    suspend fun trickle(peerId: Long, candidate: IceCandidate) = trickle(null, peerId, candidate)

    /** Tells the media server that the plugin handle [peerId] has no more local candidates. */
    suspend fun trickleCompleted(peerId: Long) = trickleCompleted(null, peerId)

    /** The ICE connection of the plugin handle [peerId] failed: records it and restarts ICE when allowed. */
    suspend fun launchIceRestart(peerId: Long) = launchIceRestart(null, peerId)

    /**
     * A stream info for a member that refused new streams (all its feeds are gone): the member is
     * forgotten and the stream info makes a new one.
     */
    internal suspend fun processRemoteEvent(request: StreamInfoEvent) {
        remoteMembers.withLock { it.remove(request.memberId) }
        onStreamInfo(request, scope)
    }

    /** A stream of a member was dropped: the connection stops keeping it on its feed. */
    suspend fun onStreamDropped(stream: ConnectedStream) {
        val feedId = stream.feedId ?: return
        removeConnectedStream(null, feedId, stream)
    }

    override fun removeMember(memberId: Long) {
        scope.launch {
            remoteMembers.withLock { it.remove(memberId) }
        }
    }
}
