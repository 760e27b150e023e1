package unnamed

/** The conference a new member is created in: the user's settings and metadata. */
interface MemberSession {
    /** The conference's settings, with the user ([MediatorConfig.user]). */
    fun getUserDetails(): MediatorConfig

    /** What the user's member carries about the user, null when nothing. */
    fun getMetadata(): String?
}
