package unnamed

import android.util.Log
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse

/**
 * Takes the venue screen into the exhibitor's video booth once the booth join is answered. Outside
 * the event's days the booth has no live room, so its info opens instead. A visitor (not one of
 * the booth's members) is the booth's participant: it is fetched first, so the screen knows
 * whether the visitor waits until the booth goes live (a WMS participant update then relaunches
 * it into the booth). The booth's room is looked up, and the join then goes on as any room join.
 */
class BoothJoinSuccessHandler(
    private val activity: UnifiedSessionJoinActivity,
    private val exhibitorId: String,
    private val isLiveDay: Boolean,
) : (JoinSessionDetailsResponse) -> Unit {

    override fun invoke(response: JoinSessionDetailsResponse) {
        if (!isLiveDay) {
            activity.runOnUiThread { activity.openBoothInfo(exhibitorId) }
            return
        }
        UserSession.setNetworkTableId(null)
        UserSession.setExhibitorId(exhibitorId)
        UserSession.setSessionModuleId(response.moduleId)
        activity.exhibitorId = exhibitorId
        val portalId = activity.getPortalId()!!
        val eventId = activity.getEventId()!!
        EventRepository.subscribeRoom(portalId, eventId, activity)
        val database = BackstageDatabase.getInstance()
        val user = UserProfileHelper.getUserProfile(portalId, eventId, database.userProfileDao())!!
        if (database.exhibitorMemberDao().find(exhibitorId, user.id) != null) {
            activity.exhibitorParticipant = null
            enter(response)
            return
        }
        activity.disposables.add(
            ApiClient.service().getExhibitorParticipants(portalId, exhibitorId, UserSession.getAuthToken(), null)
                .subscribe({ result ->
                    activity.exhibitorParticipant = result.exhibitorParticipant
                    enter(response)
                }, { error ->
                    Log.e(TAG, "booth participant not made", error)
                    BoothJoinErrorHandler(activity)(error)
                })
        )
    }

    /**
     * Keeps the booth's room (its id names the room in the booth's requests, such as the join
     * published once the conference connects), then takes the screen into it.
     */
    private fun enter(response: JoinSessionDetailsResponse) {
        activity.disposables.add(
            ApiClient.service().getExhibitorRoomDetails(activity.getPortalId()!!, exhibitorId, UserSession.getAuthToken(), null)
                .subscribe({ details ->
                    ExhibitorRoomDetailsHandler(details)
                    activity.runOnUiThread(JoinResultTask(response, activity, 1))
                }, { error ->
                    Log.e(TAG, "booth room not found", error)
                    BoothJoinErrorHandler(activity)(error)
                })
        )
    }

    private companion object {
        const val TAG = "BoothJoin"
    }
}
