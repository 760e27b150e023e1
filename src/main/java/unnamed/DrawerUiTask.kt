package unnamed

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * The session screen's drawer and loader; [code]: 0 opens the drawer, 1 shows the loader,
 * 2 a join failed, 4 sets the recording label, 5 hides the loader.
 */
class DrawerUiTask(private val activity: UnifiedSessionJoinActivity, private val code: Int) : Runnable {

    override fun run() {
        val binding = activity.baseBinding
        when (code) {
            0 -> (binding.activitySessionJoinDrawerLayout as DrawerLayout).openDrawer(GravityCompat.START)
            1 -> {
                ViewVisibility.show(binding.activitySessionJoinProgressCard)
                ViewVisibility.show(binding.activitySessionJoinLav)
            }
            2 -> {
                // Inferred: a failed join says so and leaves the screen at its module home.
                hideLoader()
                JoinDialogs.showToast(R.string.something_went_wrong)
                activity.showModuleHome()
            }
            // Inferred: the recording label follows the room's recording state.
            4 -> RecordingUiTask(activity, UserSession.isRecording(), 1).run()
            5 -> hideLoader()
        }
    }

    private fun hideLoader() {
        val binding = activity.baseBinding
        binding.activitySessionJoinLav.cancelAnimation()
        ViewVisibility.hide(binding.activitySessionJoinLav)
        ViewVisibility.hide(binding.activitySessionJoinProgressCard)
    }
}
