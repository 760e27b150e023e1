/*
 * Saves event details with their own sessions merged with RSVP sessions; the String argument plays
 * no part in the result.
 */
package unnamed

import io.reactivex.functions.Function3

import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse
import com.zoho.backstage.room.entities.attendeeSession.AttendeeSessionEntity

internal class EventSessionCombiner(
    private val repository: EventRepository
) : Function3<Pair<EventDetailsResponse, List<AttendeeSessionEntity>>, String, List<AttendeeSessionEntity>, EventDataContainer> {
    override fun apply(
        pair: Pair<EventDetailsResponse, List<AttendeeSessionEntity>>,
        key: String,
        rsvpSessions: List<AttendeeSessionEntity>
    ): EventDataContainer {
        // distinctBy keeps the first occurrence, so a session with id 7 in both lists keeps the
        // copy from pair.second.
        val mergedSessions = (pair.second + rsvpSessions).distinctBy { it.id }
        return repository.saveEventDetails(pair.first, mergedSessions)
    }
}
