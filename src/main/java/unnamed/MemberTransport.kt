package unnamed

/** The media-server session the conference's members publish and subscribe on. */
interface MemberTransport {
    /** The session's id on the media server. */
    fun getSessionId(): String

    /** Puts [member] on this session, so its streams are carried and its events delivered. */
    fun addMember(member: Member)
}
