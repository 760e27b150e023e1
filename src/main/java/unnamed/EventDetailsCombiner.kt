package unnamed

import io.reactivex.functions.BiFunction

import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse
import com.zoho.backstage.room.entities.attendeeSession.AttendeeSessionEntity

internal class EventDetailsCombiner(
    private val repository: EventRepository
) : BiFunction<Pair<EventDetailsResponse, List<AttendeeSessionEntity>>, ByteArray, List<Any>> {
    /**
     * The byte array is never read; only the details and their sessions are passed on.
     */
    override fun apply(pair: Pair<EventDetailsResponse, List<AttendeeSessionEntity>>, bytes: ByteArray): List<Any> {
        return repository.fetchAndStore(pair.first, pair.second)
    }
}
