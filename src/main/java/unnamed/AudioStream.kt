package unnamed

/**
 * The single audio stream of a mixed room (the audio bridge): every speaker's audio comes in mixed,
 * and the user's microphone goes out on it when enabled.
 */
interface AudioStream {
    /** Whether the user's microphone is sent on the stream. */
    val isEnabled: Boolean

    /** Starts sending the microphone; [success] or [failure] runs on the main thread. */
    fun enable(success: () -> Unit, failure: (MemberError) -> Unit)

    /** Stops sending the microphone; [success] or [failure] runs on the main thread. */
    fun disable(success: () -> Unit, failure: (MemberError) -> Unit)
}
