package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The video conference of a [room] (its [VideoRoom.conferenceFactory]), made once the conference
 * has joined its media session [sessionId] (INIT_CONNECTION's [initConnectionEvent]): it starts
 * the user's publisher ([VideoRoomPublisher], RTP mode), gives what the user's member is made
 * with (hybrid mode: the [memberFactory], the conference as its session and this media session as
 * its transport), hands its listeners to the room, and is the output the room's members and
 * connections report to and ask the ICE servers of.
 */
internal class VideoRoomConference(
    private val room: VideoRoom,
    private val sessionId: Long,
    private val initConnectionEvent: InitConnectionEvent,
) : ConferenceFactory, VideoRoomMemberOutput, MemberSession, MemberTransport {

    private val conference: ZohoConference
        get() = room.conferenceMediator

    /** Makes the user's member in hybrid mode (the member layer's factory); null until it is set. */
    @Volatile
    var memberFactory: LocalMember.Factory? = null

    /** The members put on this media session. */
    private val members = CopyOnWriteArrayList<Member>()

    /**
     * [listener] hears of the room's members from now on; the conference exists only once the
     * session is joined, so it hears at once that the video conference is initialized.
     */
    override fun addListener(listener: VideoConferenceListener) {
        room.addListener(listener)
        listener.onVideoConferenceInitialized()
    }

    override fun publisherBuilder(): PublisherBuilder = object : PublisherBuilder {
        private var audio = false
        private var video = false

        override fun audio(enabled: Boolean): PublisherBuilder = apply { audio = enabled }

        override fun video(enabled: Boolean): PublisherBuilder = apply { video = enabled }

        override fun build(): Publisher = VideoRoomPublisher(
            sessionId,
            conference.zcConfig.user.id,
            MediaSource.Camera,
            initConnectionEvent,
            audio,
            video,
            conference,
        )
    }

    /** Throws IllegalStateException while no member factory is set. */
    override fun createMemberConfig(): MemberConfig = MemberConfig(
        checkNotNull(memberFactory) { "The video conference has no member factory." },
        this,
        this,
    )

    // MemberSession

    override fun getUserDetails(): MediatorConfig = conference.zcConfig

    /** The conference keeps nothing about the user for its member. */
    override fun getMetadata(): String? = null

    // MemberTransport

    override fun getSessionId(): String = sessionId.toString()

    /** The user's own member becomes the room's local member, released when the conference goes down. */
    override fun addMember(member: Member) {
        members.addIfAbsent(member)
        if (member is LocalMember) {
            room.localMember = object : VideoRoom.LocalPart {
                override fun release() {
                    members.remove(member)
                    member.disconnect({}, {})
                }
            }
        }
    }

    // VideoRoomMemberOutput

    override fun onRemb(event: RembEvent) {
        debugLog { "onRemb() called with event=$event" }
    }

    override fun isConnectionSuspended(): Boolean = conference.conferenceState is SessionState.ReconnectingState

    override fun isClosed(): Boolean = conference.isFinished

    override fun refreshIceServers(current: IceServerType, onRefreshed: (IceServerType, InitConnectionEvent) -> Unit) {
        IceServerPolicy().applyIceServerPolicy(current, initConnectionEvent, onRefreshed)
    }

    /** A subscriber gone for good: the room's listeners hear it is removed. */
    override fun onMemberDetached(subscriber: Subscriber, alive: Boolean) {
        if (!alive) {
            room.onSubscriberRemoved(subscriber)
        }
    }
}
