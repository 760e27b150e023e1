package unnamed

import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import kotlin.jvm.internal.Ref

/**
 * Shows the room's status ([code] 7): the live label while [displayStatus] is live; once the
 * room's own [status] is ended the timer stops and the end text shows.
 */
class StatusUiTask(
    private val activity: UnifiedSessionJoinActivity,
    private val displayStatus: Ref.ObjectRef<String>,
    private val status: String,
    private val code: Int
) : Runnable {

    override fun run() {
        if (code != 7) return
        val binding = activity.baseBinding
        if (displayStatus.element == OnAirConstants.STATUS_LIVE) {
            ViewVisibility.show(binding.activitySessionJoinLiveLabelTv)
        } else {
            ViewVisibility.hide(binding.activitySessionJoinLiveLabelTv)
        }
        if (status == OnAirConstants.STATUS_ENDED) {
            binding.activitySessionJoinChronometer.stop()
            binding.activitySessionJoinSessionEndContentTv.text = activity.getString(R.string.session_ended_text)
            ViewVisibility.show(binding.activitySessionJoinSessionEndContentTv)
            ViewVisibility.show(binding.activitySessionJoinBroadcastStatusCl)
        }
    }
}
