/*
 * Stores the room members of each room-members response it is applied to, through the member DAO
 * of the shared Backstage database; INSTANCE shares one stateless mapper.
 */
package unnamed

import com.zoho.backstage.model.onAir.SessionRoomMembersResponse
import com.zoho.backstage.room.BackstageDatabase

/** Stores the event's live-room data (BackstageApi.eventRoomData): its room members. */
class RoomDataMapper : Function1<SessionRoomMembersResponse, Unit> {

    override fun invoke(response: SessionRoomMembersResponse) {
        BackstageDatabase.getInstance().onAirRoomMemberDao().insertAll(response.onAirRoomMembers)
    }

    companion object {
        @JvmField
        val INSTANCE = RoomDataMapper()
    }
}
