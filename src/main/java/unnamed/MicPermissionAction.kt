package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import io.reactivex.functions.Action

/**
 * Runs once the microphone permission is granted; [code] 2: the mic the host allowed is turned
 * on, sent, and the server told.
 */
class MicPermissionAction(private val activity: UnifiedSessionJoinActivity, private val code: Int) : Action {

    override fun run() {
        if (code != 2) return
        activity.audioAllowed = true
        activity.micOn = true
        ConferenceSession.setMedia(true, activity.videoAllowed && activity.cameraOn)
        activity.audioState = OnAirConstants.MEDIA_ON
        activity.updateMediaState(activity.audioState, activity.videoState)
        activity.updateMediaControls()
    }
}
