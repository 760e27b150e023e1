package unnamed

/**
 * An error of a conference session (joining, subscribing or a broken connection), passed to a
 * subscriber's listener.
 */
class SessionError(message: String, cause: Throwable? = null) : Exception(message, cause)
