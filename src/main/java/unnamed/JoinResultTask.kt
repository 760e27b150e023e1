package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse

/**
 * Takes the session screen into the room once a join (session, rehearsal, booth, table or
 * meeting) is answered ([code] 1): the join detail is kept, the room's status shown, and a live
 * room is entered with the access the server granted, its timer running.
 */
class JoinResultTask(
    private val details: JoinSessionDetailsResponse,
    private val activity: UnifiedSessionJoinActivity,
    private val code: Int
) : Runnable {

    override fun run() {
        if (code != 1) return
        activity.joinDetails = details
        activity.database.joinDetailsDao().deleteAll()
        activity.database.joinDetailsDao().insert(details)
        UserSession.setInSession(true)
        // rDet is "roomRun&status".
        val parts = details.rDet.split("&")
        UserSession.setRoomRun(parts[0])
        val status = parts.getOrNull(1) ?: ""
        activity.showSessionStatus(status)
        if (status == OnAirConstants.STATUS_LIVE) {
            UserSession.setLive(true)
            activity.inSession = true
            activity.audioState = details.audioState
            activity.videoState = details.videoState
            activity.allowedAccess = details.allowedAccess
            activity.applyAccessState()
            val session = activity.sessionId?.let { activity.database.sessionDao().getSession(it, activity.getEventId()) }
            val start = session?.startTime
            if (start != null) {
                activity.startTime = start
                activity.startTimer()
            }
            ConferenceSession.join(activity, details)
        }
        activity.hideLoader()
    }
}
