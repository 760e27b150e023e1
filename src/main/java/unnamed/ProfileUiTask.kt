package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.model.onAir.ProfileMetas
import java.util.Hashtable

/** A member's profile was published ([code] 5): the member cards show its name and photo. */
class ProfileUiTask(
    private val activity: UnifiedSessionJoinActivity,
    private val metas: ProfileMetas,
    private val message: Hashtable<String, String>,
    private val code: Int
) : Runnable {

    override fun run() {
        if (code != 5) return
        activity.remoteMembersAdapter.notifyDataSetChanged()
    }
}
