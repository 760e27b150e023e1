package unnamed

/**
 * An error a conference member reports to its listener: a media request the server refused, a
 * lost connection, or a track asked to change while it is not connected.
 */
interface MemberError {
    /** What went wrong, for the log and the user. */
    val message: String?
}

/** A media request of a member (mute, unmute, …) that failed. */
sealed class MediaEventMessage : MemberError {
    /** The media server refused the request with [code], or the request could not be made. */
    data class Failure(
        val code: Int? = null,
        override val message: String?,
        val mediaError: MediaError? = null
    ) : MediaEventMessage()

    /** The member's connection failed; [detail] is the underlying cause's message. */
    data class Error(
        override val message: String?,
        val detail: String? = null
    ) : MediaEventMessage()
}

/** A media event (a Janus-style operation) of a subscriber that failed. */
sealed class MediaEventError : MemberError {
    /** The server answered the event with error [code], or it threw; [cause] says why. */
    data class Failure(
        val code: Int?,
        override val message: String?,
        val cause: String?
    ) : MediaEventError()
}

/** A track was asked to change while its stream is not connected yet. */
data class MediaTrackNotConnectedError(override val message: String?, val cause: String?) : MemberError

/** A track was asked to change after its stream went away. */
data class MediaTrackDisconnectedError(override val message: String?, val cause: String?) : MemberError

/** Why streams of a member could not be connected, or were disconnected. */
data class StreamConnectError(override val message: String?, val cause: String? = null) : MemberError
