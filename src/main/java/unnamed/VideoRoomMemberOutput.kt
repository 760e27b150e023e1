package unnamed

/**
 * What the video room's members and connections report to the conference that owns them, and ask
 * of it: the bitrate estimate of the user's stream and whether the conference's connection is
 * suspended or closed. (The room layer adds the members its subscriber calls.)
 */
interface VideoRoomMemberOutput {
    /** The media server's bitrate estimate for the user's stream. */
    fun onRemb(event: RembEvent)

    /** Whether the conference's connection to the media server is suspended (reconnecting). */
    fun isConnectionSuspended(): Boolean

    /** Whether the conference is closed. */
    fun isClosed(): Boolean

    /**
     * The ICE servers failed a member's connection before it came up: the conference moves on to
     * the next step of the fallback ladder after [current] and gives [onRefreshed] that step and
     * the ICE servers for it.
     */
    fun refreshIceServers(current: IceServerType, onRefreshed: (IceServerType, InitConnectionEvent) -> Unit)

    /** A subscriber detached: for good when [alive] is false, else it may subscribe again. */
    fun onMemberDetached(subscriber: Subscriber, alive: Boolean)
}
