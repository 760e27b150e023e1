package unnamed

import android.util.Log
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.model.network.NetworkTableJoinResponse

/**
 * Takes the venue screen to the lounge table once the table join is answered: the room is the
 * table's, the member checks in at the table, and the join goes on as any room join. An answer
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
        activity.disposables.add(
            ApiClient.service().checkInMeForNetworkTable(activity.getPortalId()!!, table.id, details.id, UserSession.getAuthToken())
                .subscribe({ }, { Log.e(TAG, "table check-in failed", it) })
        )
        activity.runOnUiThread(JoinResultTask(details, activity, 1))
    }

    private companion object {
        const val TAG = "NetworkJoin"
    }
}
