package unnamed

import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.model.network.NetworkTableJoinResponse
import java.util.Locale

/**
 * Takes the venue screen to the lounge table once the table join is answered: the room is the
 * table's, and the join goes on as any room join (once connected, the member's join is published and
 * they check in at the table: [NetworkTableJoiner]). An answer
 * without a join detail is treated as a failed join.
 */
class NetworkJoinSuccessHandler(private val activity: UnifiedSessionJoinActivity) : (NetworkTableJoinResponse) -> Unit {

    override fun invoke(response: NetworkTableJoinResponse) {
        val details = response.joinDetail
        val table = activity.networkTable
        if (details == null || table == null) {
            NetworkJoinErrorHandler(activity)(IllegalStateException("network table join without details"))
            return
        }
        UserSession.setCurrentModule("NETWORKING")
        UserSession.setSessionModuleId(details.moduleId)
        activity.exhibitorParticipant = null
        // At a table the bar's panelist entry lists the participants, questions are not taken and the
        // last entry becomes the quick profile edit (the table join's bar set-up in TaskRunnable2).
        activity.runOnUiThread {
            val menu = activity.baseBinding.activitySessionJoinBnv.menu
            menu.findItem(R.id.menu_panelist)?.title = activity.getString(R.string.participants).uppercase(Locale.ROOT)
            menu.findItem(R.id.menu_questions)?.isVisible = false
            menu.findItem(R.id.menu_more)?.setTitle(activity.getString(R.string.edit_profile).uppercase(Locale.ROOT))
                ?.setIcon(R.drawable.ic_profile)
        }
        activity.runOnUiThread(JoinResultTask(details, activity, 1))
    }
}
