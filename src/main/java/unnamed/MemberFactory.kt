package unnamed

/** Creates the members of a conference. */
interface MemberFactory {
    /** A member for [request], whose media go over [transport] and whose events reach [listener]. */
    fun create(request: CreateRequest, transport: MemberTransport, listener: MemberListener): LocalMember
}
