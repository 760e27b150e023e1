package unnamed

import android.util.Log
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * The event's room data (its rooms' members) could not be loaded: the screen keeps the members it
 * has and goes on; the failure is logged.
 */
class RoomDataErrorHandler(private val activity: UnifiedSessionJoinActivity) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.e("RoomData", "room data of event ${activity.getEventId()} not loaded", error)
    }
}
