package unnamed

import org.webrtc.IceCandidate

/** The operations on the media-server plugin handles of a member connection, one handle per feed. */
interface MediaStreamPlugin {
    /** Detaches the plugin handle of [feedId] from the media server. */
    suspend fun detach(feedId: Long): PluginResult

    /** Sends the local ICE [candidate] for the handle of [feedId]. */
    suspend fun trickle(feedId: Long, candidate: IceCandidate): PluginResult

    /** Tells the media server that the handle of [feedId] has no more local candidates. */
    suspend fun trickleCompleted(feedId: Long): PluginResult
}
