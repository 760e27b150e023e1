package unnamed

/**
 * The media-server operations of the plugin handles a user's subscribing connection
 * ([VideoRoomRemoteConnection]) receives the other members' streams on (PROTOCOL.md, MEDIASRV.md:
 * INIT_PLUGIN as a subscriber, SUBSCRIBE_TO_STREAM without an answer, START_STREAM with the answer;
 * DETACH_PLUGIN, TRICKLE and TRICKLE_COMPLETED through [MediaStreamPlugin]; the remote members'
 * AUDIO/VIDEO_PROPERTY_CHANGE through [MemberPlugin]).
 */
interface SubscriberPlugin : MediaStreamPlugin, MemberPlugin {
    /** Attaches a subscriber handle in the room; the outcome is the handle id. */
    suspend fun attach(): PluginOutcome<Long>

    /**
     * Asks for [streams] (one member's) on the handle [handleId]; the media server then sends the
     * handle a SUBSCRIBE_TO_STREAM event with the streams and its SDP offer for them.
     */
    suspend fun subscribe(handleId: Long, streams: List<ConnectedStream>): PluginResult

    /** Starts the streams of the handle [handleId] with the local SDP answer [sdp]. */
    suspend fun start(handleId: Long, sdp: String): PluginResult

    /** Turns receiving the media line [feedMId] of feed [feedId] on the handle [handleId] on or off. */
    suspend fun update(handleId: Long, feedId: Long, feedMId: String, enabled: Boolean): PluginResult

    /** Asks for the simulcast substream of the video [streamId] on [handleId] that fits its rendering. */
    suspend fun changeSubstream(handleId: Long, streamId: String): PluginResult

    /** Asks for the temporal layer of the video [streamId] on [handleId] that fits its rendering. */
    suspend fun changeTemporalLayer(handleId: Long, streamId: String): PluginResult
}
