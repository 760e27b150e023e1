package unnamed

/**
 * A member's audio in a mixed room (rooms whose audio goes through the audio bridge): the stream
 * of the member with room user id [timestamp]. For the user's own stream, enabling and disabling
 * sends or stops the microphone.
 */
interface AudioStream {
    /** The room user id (ruId) of the member whose audio this is. */
    val timestamp: Long

    /** Whether the member's microphone is on. */
    val isAudioEnabled: Boolean

    /** Starts sending the microphone; [success] or [failure] runs on the main thread. */
    fun enable(success: () -> Unit, failure: (MemberError) -> Unit)

    /** Stops sending the microphone; [success] or [failure] runs on the main thread. */
    fun disable(success: () -> Unit, failure: (MemberError) -> Unit)
}
