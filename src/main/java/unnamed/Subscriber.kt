package unnamed

/** A subscription to another member's video in the room, known by the member's room user id. */
interface Subscriber {
    fun userId(): Long
}
