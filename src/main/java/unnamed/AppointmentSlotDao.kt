/*
 * Maps AppointmentSlots rows to slots for DaoBase: TABLE names each column and the property
 * written to it, and the constructor's row reader rebuilds a slot from the same names, reading a
 * null id as an empty string and a null status or dayIndex as zero.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.model.onAir.meeting.AppointmentSlots

/** DAO over the AppointmentSlots table: the meeting slots of the user's meetings. */
class AppointmentSlotDao(database: RoomDatabase) : DaoBase<AppointmentSlots>(database, TABLE, { r ->
    AppointmentSlots(
        r.string("id") ?: "",
        r.string("event"),
        r.string("startTime"),
        r.string("endTime"),
        r.int("status") ?: 0,
        r.string("createdBy"),
        r.string("userProfile"),
        r.int("dayIndex") ?: 0,
        r.string("duration"),
    )
}) {

    /** The slot [id], or null. */
    fun getById(id: String?): AppointmentSlots? = findById(id)

    // The column names here must match the ones the row reader reads, or those fields come back
    // null or defaulted.
    companion object {
        /** The AppointmentSlots table. */
        @JvmField
        val TABLE = TableSpec<AppointmentSlots>(
            "AppointmentSlots",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("startTime") { it.startTime },
                text("endTime") { it.endTime },
                integer("status") { it.status },
                text("createdBy") { it.createdBy },
                text("userProfile") { it.userProfile },
                integer("dayIndex") { it.dayIndex },
                text("duration") { it.duration },
            ),
        )
    }
}
