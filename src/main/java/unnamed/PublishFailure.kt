package unnamed

/** Failures of publishing. */
sealed class PublishFailure(val message: String?) : PublisherError {
    /** Publishing failed in a way that publishing again may mend (the publisher reconnects). */
    class Retryable(message: String?) : PublishFailure(message) {
        override fun toString(): String = "Retryable(message=$message)"
    }
}
