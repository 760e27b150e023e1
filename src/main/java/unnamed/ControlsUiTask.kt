package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * The session screen's room controls; [code]: 0 a screen share started or stopped, 2 the room
 * is ready, 3 the conference connected or the room's settings changed.
 */
class ControlsUiTask(private val activity: UnifiedSessionJoinActivity, private val code: Int) : Runnable {

    override fun run() {
        val binding = activity.baseBinding
        when (code) {
            // Inferred: the member cards give way to (or return from) the shared screen.
            0 -> activity.remoteMembersAdapter.notifyDataSetChanged()
            2 -> {
                activity.hideLoader()
                ViewVisibility.show(binding.activitySessionJoinBnv)
                ViewVisibility.show(binding.activitySessionJoinReactionsFab)
                activity.updateMediaControls()
            }
            3 -> activity.updateMediaControls()
        }
    }
}
