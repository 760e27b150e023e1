package unnamed

/**
 * The user's publisher in a video room when media are published over RTP (one publisher for the
 * user's audio and video): it is started by [ConferenceFactory.publisherBuilder], its listeners
 * hear its course, and its audio and video can be turned on and off. The success and failure
 * callbacks run on the main thread.
 */
interface Publisher : LocalPublisher {
    fun addListener(listener: PublisherEventListener)

    /** Stops publishing; the listeners hear [PublisherEventListener.onPublisherClosed]. */
    fun stop()

    fun isAudioEnabled(): Boolean

    fun isVideoEnabled(): Boolean

    fun enableAudio(success: () -> Unit, failure: (PublisherError) -> Unit)

    fun disableAudio(success: () -> Unit, failure: (PublisherError) -> Unit)

    fun enableVideo(success: () -> Unit, failure: (PublisherError) -> Unit)

    fun disableVideo(success: () -> Unit, failure: (PublisherError) -> Unit)
}
