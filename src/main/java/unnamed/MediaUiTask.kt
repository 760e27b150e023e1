package unnamed

import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * The session screen's media views; [code]: 0 closes the stage display, 1 sets the mic and
 * camera buttons from the screen's media state, 2 the user's publisher stopped, 3 the session
 * room is entered.
 */
class MediaUiTask(private val activity: UnifiedSessionJoinActivity, private val code: Int) : Runnable {

    override fun run() {
        val binding = activity.baseBinding
        when (code) {
            0 -> {
                activity.removeDisplayFragment()
                activity.showingStageDisplay = false
            }
            1 -> showControls()
            2 -> {
                activity.micOn = false
                activity.cameraOn = false
                ViewVisibility.hide(binding.activitySessionJoinAudioPb)
                ViewVisibility.hide(binding.activitySessionJoinVideoPb)
                showControls()
            }
            3 -> {
                ViewVisibility.hide(binding.activitySessionJoinModuleView.itemSessionCardView)
                ViewVisibility.show(binding.activitySessionJoinWebrtcView)
                ViewVisibility.show(binding.activitySessionJoinBnv)
                ViewVisibility.show(binding.activitySessionJoinReactionsFab)
            }
        }
    }

    /**
     * The mic button's tag names its step (see BoundUiTask 23): without access the user may ask
     * to speak, or waits for the host; with access it mutes and unmutes. The camera button shows
     * only when video is allowed.
     */
    private fun showControls() {
        val binding = activity.baseBinding
        val mic = binding.activitySessionJoinSpeakerFab
        val tag = when {
            activity.audioAllowed && activity.micOn -> R.string.mic_unmuted_with_permission
            activity.audioAllowed -> R.string.mic_muted_with_permission
            activity.accessRevoked && !activity.accessRequestPending -> R.string.mic_muted_by_host
            activity.handRaised -> R.string.sent_request
            else -> R.string.send_request
        }
        mic.tag = activity.getString(tag)
        mic.setImageResource(if (activity.audioAllowed && activity.micOn) R.drawable.ic_mic_filled else R.drawable.ic_mic_mute_filled)
        ViewVisibility.show(mic)
        val video = binding.activitySessionJoinVideoFab
        video.setImageResource(if (activity.videoAllowed && activity.cameraOn) R.drawable.ic_video_filled else R.drawable.ic_video_mute_filled)
        if (activity.videoAllowed) ViewVisibility.show(video) else ViewVisibility.hide(video)
    }
}
