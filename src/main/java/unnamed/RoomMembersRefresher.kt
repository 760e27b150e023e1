/*
 * Rebuilds the stored on-air room members from a response. It clears the table, then inserts each
 * member, marking it active only if its id is in activeUsersIds.
 */
package unnamed

import com.zoho.backstage.model.onAir.SessionRoomMembersResponse
import com.zoho.backstage.room.BackstageDatabase

internal object RoomMembersRefresher : Function1<SessionRoomMembersResponse, Unit> {
    override fun invoke(p1: SessionRoomMembersResponse) {
        val database = BackstageDatabase.getInstance()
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
            // A profile fetch is started for every member, whether active or not.
            EventRepository.fetchUserProfile(member.profile)
        }
    }
}
