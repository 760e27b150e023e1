package unnamed

/** What a video conference ([ConferenceFactory]) tells its listeners. */
interface VideoConferenceListener {
    /** The video conference is set up; the user can publish. */
    fun onVideoConferenceInitialized()

    /** Another member started publishing in the room. */
    fun onPublisherJoined(publisher: RemoteMember)

    fun onPublisherUpdated(publisher: RemoteMember?)

    fun onSubscriberAdded(subscriber: Subscriber)

    fun onSubscriberRemoved(subscriber: Subscriber)

    fun onEvent(event: EventPayload)

    fun onError(error: VideoConferenceError)

    /** The video conference reconnected. */
    fun onReconnected()
}
