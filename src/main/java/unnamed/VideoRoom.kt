package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The video room of a conference, made by [ZohoConference] once its event channel is open: the
 * user's publisher in it ([localPublisher], the audio bridge of a MIXED room), the room's video
 * conference ([conferenceFactory]), the plugin handles attached in it ([plugins]), whether the
 * remote audio is on ([active]), the other members that publish in it ([remotePublishers]) and
 * the listeners that hear of them. [ConferenceStateObserver] releases its parts when the
 * conference goes down.
 */
internal class VideoRoom(val conferenceMediator: ZohoConference) : CameraController {

    /** A plugin handle of the room; [release] detaches it ([force]: without waiting for the server). */
    interface Plugin {
        fun release(force: Boolean)
    }

    /** Another member's publisher stream in the room, whose audio the user can turn off. */
    interface RemotePublisher {
        fun setEnabled(enabled: Boolean)

        fun release()
    }

    /** The user's own member in the room. */
    interface LocalPart {
        fun release()
    }

    /** The user's publisher in the room; null until one is set up (a MIXED room's audio bridge). */
    @JvmField
    var localPublisher: LocalPublisher? = null

    /** The room's video conference; null until it is set up. */
    @JvmField
    var conferenceFactory: ConferenceFactory? = null

    /** The room's plugin handles, by handle id. */
    val plugins = CallableRegistry<Long, Plugin>("plugins")

    /** Whether the remote members' audio is played. */
    @Volatile
    var active = true

    /** The other members' publisher streams, by feed id. */
    val remotePublishers = CallableRegistry<Long, RemotePublisher>("remotePublishers")

    /** The user's own member in the room, null when it has none. */
    @Volatile
    var localMember: LocalPart? = null

    /** The audio route set through [setCallback]. */
    @Volatile
    var audioRoute: AudioRoute? = null
        private set

    private val listeners = CopyOnWriteArrayList<VideoConferenceListener>()

    override fun getLocalPublisher(): LocalPublisher? = localPublisher

    override fun getConferenceFactory(): ConferenceFactory? = conferenceFactory

    override fun setCallback(callback: AudioRoute) {
        audioRoute = callback
    }

    /** The request the user's member in this room is created with: the user, the media session, no streams yet. */
    override fun createRequest(): CreateRequest = CreateRequest(
        conferenceMediator.zcConfig.user.id.toString(),
        conferenceMediator.zcConfig.session.id,
        emptyList(),
        null,
    )

    /** What the room holds now: its plugin handles and remote publishers, and whether remote audio is on. */
    override fun getMetrics(): CameraMetrics = CameraMetrics(
        plugins.entries.size,
        remotePublishers.entries.size,
        active,
    )

    /** The other members that joined the room so far. */
    private val publishers = CopyOnWriteArrayList<RemoteMember>()

    /** [listener] hears of the room's members: at once of those that already publish, then of each new one. */
    fun addListener(listener: VideoConferenceListener) {
        if (listeners.addIfAbsent(listener)) {
            publishers.forEach { listener.onPublisherJoined(it) }
        }
    }

    /** Another member publishes in the room: the listeners hear of it. */
    fun onPublisherJoined(member: RemoteMember) {
        publishers.add(member)
        listeners.forEach { it.onPublisherJoined(member) }
    }

    /** A member's publisher stream changed: the listeners hear of it. */
    fun onPublisherUpdated(member: RemoteMember?) {
        listeners.forEach { it.onPublisherUpdated(member) }
    }

    /** A subscriber is gone for good: the listeners hear it is removed. */
    fun onSubscriberRemoved(subscriber: Subscriber) {
        listeners.forEach { it.onSubscriberRemoved(subscriber) }
    }

    /**
     * The conference went down: the room forgets its plugin handles (released by
     * [ConferenceStateObserver]); once the conference is finished it forgets its members,
     * publisher and listeners too.
     */
    suspend fun conferenceEnded() {
        plugins.clear()
        if (conferenceMediator.isFinished) {
            remotePublishers.clear()
            publishers.clear()
            localMember = null
            localPublisher = null
            listeners.clear()
        }
    }
}

/** Runs [block] on each value the registry holds (taken under its lock). */
internal suspend fun <K, V> CallableRegistry<K, V>.forEachValue(block: (V) -> Unit) {
    withLock { map: MutableMap<K, V> -> map.values.toList() }.forEach(block)
}
