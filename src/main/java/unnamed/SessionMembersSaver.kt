/*
 * Rebuilds the stored room members. The table is cleared, each member is inserted with isActive
 * set by whether activeUsersIds holds its id, and its profile is fetched through fetchUserProfile.
 */
package unnamed

import com.zoho.backstage.model.onAir.SessionRoomMembersResponse
import com.zoho.backstage.room.BackstageDatabase

internal object SessionMembersSaver:Function1<SessionRoomMembersResponse, Unit> {
    override fun invoke(p1: SessionRoomMembersResponse) {
        EventRepository.OnAirActions.run {
            BackstageDatabase.getInstance().onAirRoomMemberDao().deleteAll()
            // A null member list or active-id list throws after the table is already cleared.
            for (member in p1.onAirRoomMembers!!) {
                when(member.confRole) {
                    // A member with confRole 0 also has its profile registered as a speaker in
                    // NetworkTablesStore.
                    0 -> NetworkTablesStore.addSpeaker(member.profile)
                }
                if (p1.activeUsersIds!!.contains(member.id)) {
                    member.isActive = true
                    BackstageDatabase.getInstance().onAirRoomMemberDao().insert(member)
                } else {
                    member.isActive = false
                    BackstageDatabase.getInstance().onAirRoomMemberDao().insert(member)
                }
                fetchUserProfile(member.profile)
            }
        }
    }
}
