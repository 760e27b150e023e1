package unnamed

import android.os.Bundle
import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * The stage shows a poll or a question ([code] 4): a poll opens in the poll projector; for a
 * question, known here by its id alone, the questions item is marked (the question pop-up opens on
 * the stage-question message, which carries the question).
 */
class DisplayUiTask(
    private val activity: UnifiedSessionJoinActivity,
    private val type: StageDisplayType,
    private val displayId: String,
    private val code: Int
) : Runnable {

    override fun run() {
        if (code != 4) return
        activity.showingStageDisplay = true
        when (type) {
            StageDisplayType.POLL -> {
                val fragment = PollsProjectorFragment()
                fragment.arguments = Bundle().apply { putString("pollId", displayId) }
                fragment.show(activity.supportFragmentManager, "PollsProjectorFragment")
            }
            StageDisplayType.QUESTION ->
                activity.baseBinding.activitySessionJoinBnv.getOrCreateBadge(R.id.menu_questions).isVisible = true
        }
    }
}
