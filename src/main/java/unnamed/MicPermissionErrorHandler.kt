package unnamed

import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/** The microphone permission was refused: the mic stays off and the user is told why. */
class MicPermissionErrorHandler(private val activity: UnifiedSessionJoinActivity) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        activity.micOn = false
        activity.updateMediaControls()
        JoinDialogs.showToast(R.string.mic_permission_denied)
    }
}
