package unnamed

import android.app.Activity
import com.studymetro.attendee.R

/** Run when the flavour has no privacy policy to open: tells the user so. */
class SettingsItemCallback(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        JoinDialogs.showToast(activity.getString(R.string.privacy_policy_not_found))
    }
}
