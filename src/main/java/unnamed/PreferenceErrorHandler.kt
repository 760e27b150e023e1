package unnamed

import android.util.Log
import com.studymetro.attendee.R

/** A meeting setting the server did not save: logged, and the user is told. */
object PreferenceErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.e("MeetingSettings", "meeting settings not saved", error)
        JoinDialogs.showToast(R.string.meeting_settings_not_saved)
    }
}
