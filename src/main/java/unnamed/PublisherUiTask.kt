package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/** The user's publisher changed what it sends: the camera (and in a video room the mic) buttons follow. */
class PublisherUiTask(
    private val activity: UnifiedSessionJoinActivity,
    private val videoOn: Boolean,
    private val audioOn: Boolean
) : Runnable {

    override fun run() {
        activity.cameraOn = videoOn
        if (ConferenceSession.roomType == PluginType.VIDEOROOM) {
            activity.micOn = audioOn
        }
        ViewVisibility.hide(activity.baseBinding.activitySessionJoinAudioPb)
        ViewVisibility.hide(activity.baseBinding.activitySessionJoinVideoPb)
        activity.updateMediaControls()
    }
}
