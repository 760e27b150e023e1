package unnamed

/** A [Publisher] that knows which of its media are active on its connection. */
abstract class PublisherImpl : Publisher {
    /** Whether the published video reaches the server. */
    abstract val videoActive: Boolean

    /** Whether the published audio reaches the server. */
    abstract val audioActive: Boolean
}
