package unnamed

import android.view.View
import com.zoho.backstage.activity.ChangeTimeZoneActivity
import com.zoho.backstage.activity.EventActivity
import com.zoho.backstage.view.ZRecyclerView

/**
 * The click on the time-zone row of the event screen's drawer: opens [ChangeTimeZoneActivity] for a
 * result under [EventActivity.REQUEST_TIMEZONE]. (Was type 1 of the shrinker-merged ViewClickHandler.)
 */
class TimezoneRowClickListener(val first: ZRecyclerView, val second: EventActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // The result comes back to the activity found from the list's context, under the
        // event screen's timezone request code.
        val activity = first.context.findActivity() as ActivityViewModelContract
        activity.navigateTo(
            ChangeTimeZoneActivity::class.java,
            requestCode = EventActivity.REQUEST_TIMEZONE
        )
    }
}
