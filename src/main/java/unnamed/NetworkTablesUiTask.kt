package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.model.onAir.NetworkTablesResponse

/** The event's lounge tables arrived ([code] 18): they are kept, and the drawer offers them if any. */
class NetworkTablesUiTask(
    private val activity: UnifiedSessionJoinActivity,
    private val response: NetworkTablesResponse,
    private val code: Int
) : Runnable {

    override fun run() {
        if (code != 18) return
        NetworkTablesStore.setNetworkTables(response.networkTables)
        val entry = activity.baseBinding.activitySessionJoinDrawerNetworkTablesTv
        if (response.networkTables.isEmpty()) ViewVisibility.hide(entry) else ViewVisibility.show(entry)
    }
}
