/*
 * Replaces the stored appointment slots, user appointments and meeting availabilities with those
 * in a meetings response.
 */
package unnamed

import com.zoho.backstage.model.onAir.meeting.MeetingsResponse
import com.zoho.backstage.room.BackstageDatabase

internal object MeetingsSaver : Function1<MeetingsResponse, Unit> {
    override fun invoke(p1: MeetingsResponse) {
        val database = BackstageDatabase.getInstance()
        database.appointmentSlotDao().deleteAll()
        database.userAppointmentDao().deleteAll()
        // Both tables are already cleared, so a null or empty list leaves that table empty rather
        // than keeping old rows.
        if (!p1.appointmentSlots.isNullOrEmpty()) {
            database.appointmentSlotDao().insertAll(p1.appointmentSlots!!)
        }
        if (!p1.userAppointments.isNullOrEmpty()) {
            database.userAppointmentDao().insertAll(p1.userAppointments!!)
        }
        database.userMeetingAvailabilityDao().deleteAll()
        // Each availability is converted with transform() and inserted one at a time, after the
        // old rows are deleted.
        p1.userMeetingAvailabilities.forEach { entity ->
            database.userMeetingAvailabilityDao().insert(entity.transform())
        }
    }
}
