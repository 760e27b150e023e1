package unnamed

/** The body of a request that names only the conference's session on the media server. */
class SessionParameter(val sessionId: String)
