package unnamed

import android.content.Intent
import android.os.Bundle
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.model.onAir.NetworkTables
import com.zoho.backstage.model.web.onAir.Data

/**
 * A lounge table, an exhibitor or a meeting was picked in the venue (one of [table],
 * [exhibitorId], [meetingId]): the table or meeting room opens in a new session screen, the
 * exhibitor's booth info opens (inferred from the screen's launch extras and openBoothInfo).
 */
class ModuleDetailTask(
    private val activity: UnifiedSessionJoinActivity,
    private val table: NetworkTables?,
    private val exhibitorId: String?,
    private val meetingId: String?
) : Runnable {

    override fun run() {
        activity.closeDrawer()
        if (exhibitorId != null) {
            activity.openBoothInfo(exhibitorId)
            return
        }
        val intent = Intent(activity, UnifiedSessionJoinActivity::class.java)
        intent.putExtras(activity.intent)
        intent.removeExtra("networkTable")
        val data = Data()
        data.meetingId = meetingId
        intent.putExtras(Bundle().apply { putParcelable("session", data) })
        if (table != null) {
            intent.putExtra("networkTable", table)
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
