package unnamed

/** A failure of the user's publisher, as its listeners hear it (e.g. [PublishFailure.Retryable]). */
interface PublisherError
