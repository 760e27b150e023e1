/*
 * Zips event details and their sessions with a byte array, ignores the bytes, and returns the
 * container that repository.saveEventDetails builds from details and sessions.
 */
package unnamed

import io.reactivex.functions.BiFunction

import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse
import com.zoho.backstage.room.entities.attendeeSession.AttendeeSessionEntity

internal class EventDetailsCombiner(
    private val repository: EventRepository
) : BiFunction<Pair<EventDetailsResponse, List<AttendeeSessionEntity>>, ByteArray, EventDataContainer> {
    override fun apply(pair: Pair<EventDetailsResponse, List<AttendeeSessionEntity>>, bytes: ByteArray): EventDataContainer {
        return repository.saveEventDetails(pair.first, pair.second)
    }
}
