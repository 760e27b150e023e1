package unnamed

/**
 * What the user's member is created with: the [memberFactory], the conference [session], the
 * [transport] it publishes on and the [eventListener] its events go to.
 */
class MemberConfig(
    val memberFactory: LocalMember.Factory,
    val session: MemberSession,
    val transport: MemberTransport,
) {
    var eventListener: MemberListener? = null
}
