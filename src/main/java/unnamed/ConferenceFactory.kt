package unnamed

/**
 * The video conference of a room: it starts the user's publisher (RTP mode) or gives what the
 * user's member is created with (hybrid mode), and tells its listeners of the room's members.
 */
interface ConferenceFactory {
    fun addListener(listener: VideoConferenceListener)

    fun publisherBuilder(): PublisherBuilder

    fun createMemberConfig(): MemberConfig
}
