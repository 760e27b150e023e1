package unnamed

import android.util.Log
import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * A refused or failed meeting join (not yet started, or ended): the meeting is forgotten, the user
 * is told, and the venue screen goes back to its module home.
 */
class MeetingJoinErrorHandler(private val activity: UnifiedSessionJoinActivity) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.e("MeetingJoin", "meeting not joined", error)
        UserSession.setMeetingId(null)
        UserSession.setCurrentModule("null")
        activity.runOnUiThread {
            JoinDialogs.showToast(activity.getString(R.string.meeting_join_failed))
            activity.showModuleHome()
        }
    }
}
