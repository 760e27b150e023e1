package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse

/**
 * Takes the venue screen into the 1:1 meeting once its join is answered: the room is the
 * meeting's, and the join goes on as any room join.
 */
class MeetingJoinSuccessHandler(private val activity: UnifiedSessionJoinActivity) : (JoinSessionDetailsResponse) -> Unit {

    override fun invoke(response: JoinSessionDetailsResponse) {
        UserSession.setCurrentModule("ONE-ONE_MEETING")
        UserSession.setSessionModuleId(response.moduleId)
        activity.exhibitorParticipant = null
        activity.runOnUiThread(JoinResultTask(response, activity, 1))
    }
}
