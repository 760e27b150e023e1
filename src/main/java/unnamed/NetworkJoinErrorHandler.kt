package unnamed

import android.util.Log
import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * A refused or failed lounge table join (e.g. a full table): the table is forgotten, the user is
 * told, and the venue screen goes back to its module home.
 */
class NetworkJoinErrorHandler(private val activity: UnifiedSessionJoinActivity) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.e("NetworkJoin", "table not joined", error)
        UserSession.setNetworkTableId(null)
        UserSession.setCurrentModule("null")
        activity.runOnUiThread {
            JoinDialogs.showToast(activity.getString(R.string.network_table_join_failed))
            activity.showModuleHome()
        }
    }
}
