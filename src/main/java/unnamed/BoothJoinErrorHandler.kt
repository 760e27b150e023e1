package unnamed

import android.util.Log
import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * A refused or failed booth join: the booth is forgotten, the user is told, and the venue screen
 * goes back to its module home.
 */
class BoothJoinErrorHandler(private val activity: UnifiedSessionJoinActivity) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.e("BoothJoin", "booth not joined", error)
        UserSession.setExhibitorId(null)
        UserSession.setCurrentModule("null")
        activity.runOnUiThread {
            JoinDialogs.showToast(activity.getString(R.string.booth_join_failed))
            activity.showModuleHome()
        }
    }
}
