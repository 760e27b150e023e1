package unnamed

import androidx.core.content.ContextCompat
import com.studymetro.attendee.R
import com.zoho.backstage.activity.PanelistActivity
import com.zoho.backstage.room.BackstageDatabase

/**
 * Shows the active on-air members of the room in the panelist screen's attendee list, if there
 * are any (the networking lounge's participants).
 */
class PanelistAttendeesRunnable(private val payload: PanelistActivity) : Runnable {

    override fun run() {
        val activeMembers = BackstageDatabase.getInstance().onAirRoomMemberDao().getAllMembers().filter { it.isActive == true }
        val attendeeColor = ContextCompat.getColor(payload, R.color.port_gore)
        // With no active members, the views are left exactly as they were.
        if (!activeMembers.isEmpty()) {
            ViewVisibility.hide(payload.getBinding().activityPanelistAttendeesTv)
            ViewVisibility.show(payload.getBinding().activityPanelistAttendeesRv)
            payload.getBinding().activityPanelistAttendeesRv.adapter = BoothAdapter(payload, activeMembers, attendeeColor)
        }
    }
}
