package unnamed

import android.util.Log
import com.studymetro.attendee.R
import com.zoho.backstage.activity.PortalMainActivity
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * A failed fetch of the portal's events: the error is logged, a network failure is shown as "no
 * internet", and the screen falls back to the events it has stored.
 */
class FetchErrorHandler(
    private val isDataEmpty: Ref.BooleanRef,
    private val activity: PortalMainActivity,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.e(TAG, "Fetching the portal's events failed", error)
        if (error is IOException) {
            NetworkUtil.showSnackMessage(R.string.no_internet)
        }
        if (isDataEmpty.element) {
            activity.hideLoading()
        }
        activity.getDataFromDb()
    }

    private companion object {
        const val TAG = "PortalEventsFetch"
    }
}
