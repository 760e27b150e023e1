package unnamed

import com.zoho.backstage.model.onAir.EventSessionEngagements
import com.zoho.backstage.room.BackstageDatabase

/**
 * The session the user is in now and the stored engagements (live rooms) of the event's sessions,
 * which tell how the room is served.
 */
object EngagementStore {

    /** The session the user joined last; the leave calls send it. Null when in none. */
    @JvmStatic
    var activeSessionId: String? = null

    /**
     * The stored engagement of the active session when it belongs to [eventId], else the event's
     * first stored engagement; null when the event has none.
     */
    @JvmStatic
    fun getEngagements(eventId: String?): EventSessionEngagements? {
        val engagements = BackstageDatabase.getInstance().sessionEngagementDao().findByEvent(eventId)
        return engagements.firstOrNull { it.session == activeSessionId } ?: engagements.firstOrNull()
    }
}
