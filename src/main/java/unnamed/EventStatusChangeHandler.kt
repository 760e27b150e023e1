package unnamed

import com.zoho.backstage.activity.PortalMainActivity

/**
 * Reacts to the stored event statuses: each new state (including the first one, at subscription)
 * has the portal home load its events again, so live/completed counts and tabs follow it.
 */
class EventStatusChangeHandler(private val activity: PortalMainActivity) : (Any?) -> Unit {

    override fun invoke(statuses: Any?) {
        activity.runOnUiThread { activity.loadEvents() }
    }
}
