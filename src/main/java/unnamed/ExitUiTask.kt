package unnamed

import androidx.appcompat.app.AlertDialog
import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * Leaves the room the screen is in ([code] 18): asked first when [confirm] is true. Leaving tells
 * the server (userLeft and the like) and closes the screen.
 */
class ExitUiTask(
    private val activity: UnifiedSessionJoinActivity,
    private val confirm: Boolean?,
    private val code: Int
) : Runnable {

    override fun run() {
        if (code != 18) return
        if (confirm != true || activity.joinDetails == null) {
            leave()
            return
        }
        val message = when (UserSession.getCurrentModule()) {
            "EXHIBITORS" -> R.string.leave_booth
            "NETWORKING" -> R.string.leave_network
            "ONE-ONE_MEETING" -> R.string.leave_appointment_meeting
            else -> R.string.leave_session
        }
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.leave) { _, _ -> leave() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun leave() {
        if (activity.joinDetails != null) {
            activity.leaveCurrentModule()
        }
        activity.leaveAndFinish()
    }
}
