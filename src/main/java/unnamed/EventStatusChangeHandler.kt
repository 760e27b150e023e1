package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Reacts to the stored event statuses: each new state (including the first one, at subscription)
 * has the portal home load its events again on the main thread, so live/completed counts and tabs
 * follow it.
 */
class EventStatusChangeHandler(private val listener: PortalEventListingListener) : (Any?) -> Unit {

    override fun invoke(statuses: Any?) {
        Handler(Looper.getMainLooper()).post { listener.loadEvents() }
    }
}
