package unnamed

/** Starts a [Publisher]: which of the user's media it sends, then [build]. */
interface PublisherBuilder {
    fun audio(enabled: Boolean): PublisherBuilder

    fun video(enabled: Boolean): PublisherBuilder

    /** Creates the publisher; it starts publishing and its listeners hear when it is ready. */
    fun build(): Publisher
}
