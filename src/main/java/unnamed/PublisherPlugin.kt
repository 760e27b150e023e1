package unnamed

/**
 * The media-server operations of the plugin handle a user's publishing connection
 * ([VideoRoomLocalConnection]) sends its streams on (PROTOCOL.md: INIT_PLUGIN and
 * MAP_ROOM_TO_PLUGIN as a publisher, PUBLISH_STREAM; DETACH_PLUGIN, TRICKLE and
 * TRICKLE_COMPLETED through [MediaStreamPlugin]; AUDIO/VIDEO_PROPERTY_CHANGE of the published
 * streams through [MemberPlugin]).
 */
interface PublisherPlugin : MediaStreamPlugin, MemberPlugin {
    /** Attaches a publisher handle in the room and joins the room with it; the outcome is the handle id. */
    suspend fun attach(): PluginOutcome<Long>

    /**
     * Publishes the local SDP [offer] of the handle [pluginId] (made with [iceServers]); the outcome
     * is the media server's SDP answer.
     */
    suspend fun publish(pluginId: Long, offer: String, iceServers: List<IceServerCredential>): PluginOutcome<SdpAnswer>
}
