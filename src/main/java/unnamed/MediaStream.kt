package unnamed

/**
 * A member's stream in the video room, published or subscribed: whose it is, what its publisher
 * sends, and muting or unmuting its audio and turning its video off or on at the media server.
 * Each change runs [onSuccess] or [onFailure] on the main thread.
 */
interface MediaStream {
    fun getMemberUserId(): Long

    fun getPublisherAudio(): Boolean

    fun getPublisherVideo(): Boolean

    fun getMediaSource(): MediaSource

    fun unmuteAudio(onFailure: (() -> Unit)?, onSuccess: (() -> Unit)?)

    fun muteAudio(onFailure: (() -> Unit)?, onSuccess: (() -> Unit)?)

    fun turnOffVideo(onFailure: (() -> Unit)?, onSuccess: (() -> Unit)?)

    fun turnOnVideo(onFailure: (() -> Unit)?, onSuccess: (() -> Unit)?)
}
