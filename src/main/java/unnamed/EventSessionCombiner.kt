package unnamed

import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse
import com.zoho.backstage.room.entities.attendeeSession.AttendeeSessionEntity

internal class EventSessionCombiner(
    private val repository: EventRepository
) : ub2<Pair<EventDetailsResponse, List<AttendeeSessionEntity>>, String, List<AttendeeSessionEntity>, List<Any>> {
    override fun a(
        pair: Pair<EventDetailsResponse, List<AttendeeSessionEntity>>,
        key: String,
        rsvpSessions: List<AttendeeSessionEntity>
    ): List<Any> {
        // The key is unused. On duplicate ids the first entry wins, so sessions from pair take
        // precedence over rsvpSessions.
        val mergedSessions = (pair.second + rsvpSessions).distinctBy { it.id }
        return repository.fetchAndStore(pair.first, mergedSessions)
    }
}
