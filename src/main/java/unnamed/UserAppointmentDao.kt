package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.model.onAir.meeting.UserAppointments

/** DAO over the UserAppointments table: the user's places in meeting slots. */
class UserAppointmentDao(database: RoomDatabase) : DaoBase<UserAppointments>(database, TABLE, { r ->
    UserAppointments(
        r.string("id") ?: "",
        r.string("appointmentSlot"),
        r.string("userProfile"),
        r.int("status") ?: 0,
    )
}) {

    /** The appointment [id], or null. */
    fun getById(id: String?): UserAppointments? = findById(id)

    /** Removes the appointment with primary key [id]. */
    fun deleteById(id: String?) {
        execute("DELETE FROM `${spec.name}` WHERE `${spec.columns[0].name}` = ?", id)
    }

    companion object {
        /** The UserAppointments table. */
        @JvmField
        val TABLE = TableSpec<UserAppointments>(
            "UserAppointments",
            listOf(
                text("id") { it.id },
                text("appointmentSlot") { it.appointmentSlot },
                text("userProfile") { it.userProfile },
                integer("status") { it.status },
            ),
            "`appointmentSlot` IN (SELECT `id` FROM `AppointmentSlots` WHERE `event` = ?)",
        )
    }
}
