package unnamed

/** Told when the room subscribes to another member's video or drops it. */
interface RemoteMemberCallbacks {
    fun onSubscriberAdded(subscriber: Subscriber)

    fun onSubscriberRemoved(subscriber: Subscriber)
}
