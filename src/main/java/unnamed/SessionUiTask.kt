package unnamed

import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * Session-screen updates about the user's place in the room; [code]: 0 the screen is back from
 * a room module, 2 the active speaker changed, 3 the host took the user off the stage, 4 the
 * session join failed.
 */
class SessionUiTask(private val activity: UnifiedSessionJoinActivity, private val code: Int) : Runnable {

    override fun run() {
        when (code) {
            // Inferred: the member cards and media buttons are redrawn from the screen's state.
            0, 2 -> {
                activity.remoteMembersAdapter.notifyDataSetChanged()
                if (code == 0) activity.updateMediaControls()
            }
            3 -> {
                // Inferred: off the stage the user has no access and sends nothing.
                activity.isPresenter = false
                activity.audioAllowed = false
                activity.videoAllowed = false
                activity.micOn = false
                activity.cameraOn = false
                ConferenceSession.setMedia(false, false)
                activity.updateMediaControls()
            }
            4 -> {
                activity.hideLoader()
                JoinDialogs.showToast(R.string.something_went_wrong)
            }
        }
    }
}
