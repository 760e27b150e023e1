package unnamed

/**
 * A conference member (the user or another participant) as the screens see it: its media tracks,
 * which can be muted and unmuted, and its media statistics.
 */
interface Member {
    /** The member's join time; with a stream id it identifies each of the member's tracks. */
    val timestamp: Long

    fun muteTrack(mediaTrack: MediaTrack, success: (() -> Unit)?, failure: ((MemberError) -> Unit)?)

    fun unmuteTrack(mediaTrack: MediaTrack, success: (() -> Unit)?, failure: ((MemberError) -> Unit)?)

    /** The audio level source of the member's connection and the time it was taken. */
    suspend fun getMediaStats(): Pair<Releasable, Long>

    fun getMediaTracks(): List<MediaTrack>
}

/** What a member's media connection tells the member. */
interface MemberEventHandler {
    fun onError(error: MemberError)

    /** The connection reconnected (or is trying to); [streams] are the streams it concerns. */
    fun onReconnection(
        connected: Boolean,
        connectionState: ConnectionState,
        streams: List<ConnectedStream>,
        reconnectError: ReconnectCause
    )

    /** New streams arrived for the member. */
    suspend fun updateStreams(list: List<ConnectedStream>, streamConnectError: StreamConnectError)
}

/** What a member tells its screen; every call comes on the main thread. */
interface MemberListener {
    fun onError(error: MemberError)

    fun onReconnection(
        connected: Boolean,
        connectionState: ConnectionState,
        mediaTracks: List<MediaTrack>,
        reconnectError: ReconnectCause
    )

    fun onTrackEnabled(mediaTrack: MediaTrack)

    fun onTrackDisabled(mediaTrack: MediaTrack)

    fun onMediaTracksDisconnected(mediaTracks: List<MediaTrack>, cause: StreamConnectError)
}

/** The media connection a member's streams arrive on. */
interface MemberConnection {
    val connectionId: String

    /** The audio level source measuring [member]'s audio on this connection, and its interval in ms. */
    suspend fun collectMediaStats(member: Member): Pair<Releasable, Long>
}

/** The media server plugin that carries a member's streams and changes their states. */
interface MemberPlugin {
    suspend fun changeAudioState(
        isLocal: Boolean,
        connectionId: String,
        isActive: Boolean,
        stream: ConnectedStream
    ): MediaResult<*>

    suspend fun changeVideoState(
        isLocal: Boolean,
        connectionId: String,
        isActive: Boolean,
        stream: ConnectedStream
    ): MediaResult<*>
}

/** The media server's description of a member: who it is and the streams it publishes. */
class StreamInfoEvent(
    /** The member's id in the room (its join time). */
    val memberId: Long,
    val streams: MutableList<ConnectedStream> = mutableListOf()
)

/** What kind of failure a member reports to the conference. */
enum class ErrorType {
    /** A media event the server refused. */
    MEDIA_EVENT,
    /** The member's media connection failed. */
    CONNECTION,
    /** A camera or microphone could not be used. */
    DEVICE
}
