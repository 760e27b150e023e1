package unnamed

import android.util.Log
import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/** The profile photo could not be sent (or the device is offline): the user is told. */
class PhotoUploadErrorHandler(private val activity: UnifiedSessionJoinActivity) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.e("PhotoUpload", "profile photo not saved", error)
        JoinDialogs.showToast(R.string.something_went_wrong)
    }
}
