package unnamed

/**
 * Signals that the signed-in user's details were asked for from the local store while none are
 * stored there.
 */
class NoCachedSessionException : IllegalStateException("No user details are stored for this event")
