/*
 * Rebuilds the stored on-air room members from a response, marking each member active only when
 * its id appears in activeUsersIds.
 */
package unnamed

import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse
import com.zoho.backstage.model.onAir.SessionRoomMembersResponse
import com.zoho.backstage.room.BackstageDatabase

internal object SessionRoomMembersSaver : Function1<SessionRoomMembersResponse, Unit> {
    override fun invoke(p1: SessionRoomMembersResponse) {
        // EventDetailsResponse must already hold an event, since its id is read before any member
        // is handled.
        val eventId = EventDetailsResponse.getInstance().event.id
        val database = BackstageDatabase.getInstance()
        // Deleting every member first drops those missing from the response.
        database.onAirRoomMemberDao().deleteAll()
        p1.onAirRoomMembers.forEach { member ->
            if (member.confRole == 0) {
                NetworkTablesStore.addSpeaker(member.profile)
            }
            if (p1.activeUsersIds.contains(member.id)) {
                member.isActive = true
                database.onAirRoomMemberDao().insert(member)
            } else {
                member.isActive = false
                database.onAirRoomMemberDao().insert(member)
            }
            // Each member's profile is fetched after its row is inserted.
            EventRepository.fetchUserProfile(member.profile)
        }
    }
}
