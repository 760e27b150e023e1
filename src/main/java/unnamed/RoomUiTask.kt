package unnamed

import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * The session screen's answer to the room's connection and end; [code]: 0 the connection was
 * lost, 1 the stage display closes, 2 the room is reconnecting, 3 the session ended for this
 * attendee, 5 a chat message arrived on the room's channel.
 */
class RoomUiTask(private val activity: UnifiedSessionJoinActivity, private val code: Int) : Runnable {

    override fun run() {
        val binding = activity.baseBinding
        when (code) {
            0 -> {
                // The user's media stop with the connection.
                activity.micOn = false
                activity.cameraOn = false
                ViewVisibility.hide(binding.activitySessionJoinAudioPb)
                ViewVisibility.hide(binding.activitySessionJoinVideoPb)
                activity.updateMediaControls()
            }
            1 -> {
                activity.removeDisplayFragment()
                activity.showingStageDisplay = false
            }
            2 -> binding.activitySessionJoinBnv.getOrCreateBadge(R.id.menu_chat).isVisible = false
            3 -> {
                // The session's feedback form is offered once the session ends, if it has one.
                val sessionId = activity.sessionId
                if (sessionId != null && activity.database.feedbackDao().isFeedbackEnabled(sessionId) == true) {
                    SessionFeedbackDialogFragment().show(activity.supportFragmentManager, "SessionFeedbackFragment")
                }
            }
            5 -> binding.activitySessionJoinBnv.getOrCreateBadge(R.id.menu_chat).isVisible = true
        }
    }
}
