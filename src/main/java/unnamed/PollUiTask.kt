package unnamed

import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.model.onAir.OnAirRoomPolls
import java.util.Hashtable

/**
 * A poll was published in the room ([code] 6): the polls item is marked so the attendee opens
 * it (inferred; the poll itself is already in the store).
 */
class PollUiTask(
    private val poll: OnAirRoomPolls,
    private val activity: UnifiedSessionJoinActivity,
    private val message: Hashtable<String, String>,
    private val code: Int
) : Runnable {

    override fun run() {
        if (code != 6) return
        activity.baseBinding.activitySessionJoinBnv.getOrCreateBadge(R.id.menu_polls).isVisible = true
    }
}
