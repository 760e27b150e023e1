package unnamed

import io.reactivex.Completable

/**
 * Supplies the follow-up sync that [EventRepository] starts, without waiting for it, once it has
 * stored an event's details.
 */
fun interface EventDataSource {

    /** The sync to start; it is subscribed once per stored event. */
    fun syncTask(): Completable
}
