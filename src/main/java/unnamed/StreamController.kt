package unnamed

/**
 * The subscriber side of the conference's media connection, as a remote member sees it: it
 * subscribes to the member's streams, shows and releases their video, and forgets the member when
 * it leaves. What happens to the streams comes back through the member's
 * [StreamConnectionListener].
 */
interface StreamController : MemberConnection {
    /** Subscribes to [streams] (the streams of one member that are not connected yet). */
    fun connect(streams: List<ConnectedStream>)

    /** Shows the video of a connected [stream] in [renderer]. */
    fun renderVideo(stream: ConnectedStream, renderer: VideoRenderer)

    /** Stops showing the video of [stream]. */
    fun releaseVideo(stream: ConnectedStream)

    /**
     * Turns receiving the media line [feedMId] of feed [feedId] on or off on the subscription
     * [handleId] (null when the stream is not subscribed yet).
     */
    fun updateSubscription(handleId: Long?, feedId: Long, feedMId: String, enabled: Boolean)

    /** Forgets the member [memberId] and the subscriptions kept for it. */
    fun removeMember(memberId: Long)
}
