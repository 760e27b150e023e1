package unnamed

/** What the venue's module lists (sessions, meetings) ask of the session screen. */
interface ModuleNavigationCallbacks {
    fun openSession(sessionId: String)

    fun registerForSession(sessionId: String, openAfter: Boolean)

    fun openMyMeetings()
}
