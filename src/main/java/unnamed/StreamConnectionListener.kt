package unnamed

/**
 * What the [StreamController] tells a remote member about its streams: streams that arrive, are
 * connected, dropped or lost with their feed, and the media events of its feeds. A stream is
 * identified by its feed id and the media line id in the feed (feedMId).
 */
interface StreamConnectionListener {
    /** Adds [streams] to the member; false when the member has no streams left and refuses them. */
    suspend fun addStreams(streams: List<ConnectedStream>): Boolean

    /** Runs [block] on the member's streams while no other change touches them. */
    suspend fun <T> getStreams(block: List<ConnectedStream>.() -> T): T

    /** New streams of the member are known. */
    suspend fun onStreamReceived(streams: List<ConnectedStream>)

    /** The subscription of [stream] was closed; returns the member's track of it, if any. */
    suspend fun onStreamDisconnected(stream: ConnectedStream): MediaTrack?

    /** The server stopped the video of a stream to save bandwidth; [reason] says why. */
    fun onFallbackVideoOff(feedId: Long, feedMId: String, reason: String)

    /** Starts listening to the media events the server sends for the feed [feedId]. */
    fun observeFeedIdForMediaEvent(feedId: Long)

    fun onVideoDeviceError(feedId: Long, feedMId: String, error: VideoDeviceError)

    /** The subscription of a stream was turned on or off. */
    fun onSubscriptionUpdate(handleId: Long?, feedId: Long, feedMId: String, enabled: Boolean)

    /** The media line [mId] was muted or unmuted. */
    fun onMediaMuted(mId: String, muted: Boolean)

    fun onConnectStreamSuccess(streams: List<ConnectedStream>)

    fun onConnectStreamFailure(streams: List<ConnectedStream>, cause: StreamConnectError)

    fun onFirstFrameRendered(feedId: Long, feedMId: String)

    fun onFrameResolutionChanged(feedId: Long, feedMId: String, width: Int, height: Int, rotation: Int)

    fun onStreamDropped(stream: ConnectedStream)

    /** The feed [feedId] is gone with all its streams. */
    fun onFeedDisconnected(feedId: Long)
}
