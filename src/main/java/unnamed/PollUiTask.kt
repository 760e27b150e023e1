package unnamed

import android.os.Bundle
import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.model.onAir.OnAirRoomPolls
import java.util.Hashtable

/**
 * A poll was published in the room ([code] 6): a poll the organizer projects (made live) opens
 * at once in the poll pop-up with the message's poll; any other poll marks the polls item so the
 * attendee opens it (the poll itself is already in the store).
 */
class PollUiTask(
    private val poll: OnAirRoomPolls,
    private val activity: UnifiedSessionJoinActivity,
    private val message: Hashtable<String, String>,
    private val code: Int
) : Runnable {

    override fun run() {
        if (code != 6) return
        if (poll.state == JoinStatusConstants.POLL_PROJECTED) {
            val fragment = PollsProjectorFragment()
            fragment.arguments = Bundle().apply { putString("poll", message["msg"].toString()) }
            fragment.show(activity.supportFragmentManager, "PollsProjectorFragment")
            return
        }
        activity.baseBinding.activitySessionJoinBnv.getOrCreateBadge(R.id.menu_polls).isVisible = true
    }
}
