/*
 * Wraps the details in a Single paired with an empty session list, dropping the Boolean; the
 * declared result type is Any.
 */
package unnamed

import io.reactivex.Single

import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse
import com.zoho.backstage.room.entities.attendeeSession.AttendeeSessionEntity

internal object EventDetailsMapper : (Pair<EventDetailsResponse, Boolean>) -> Any {
    override fun invoke(pair: Pair<EventDetailsResponse, Boolean>): Any =
        Single.just(pair.first to emptyList<AttendeeSessionEntity>())
}
