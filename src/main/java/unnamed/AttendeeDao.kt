package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.ticket.AttendeeEntity

/** DAO over the Attendee table: the tickets the user holds for each event. */
class AttendeeDao(database: RoomDatabase) : DaoBase<AttendeeEntity>(database, TABLE, { r ->
    AttendeeEntity(
        r.string("id") ?: "",
        r.string("ticketId"),
        r.string("emailId"),
        r.string("event"),
        r.bool("isCheckedIn") ?: false,
    )
}) {

    /** Removes the event's tickets whose ids are not in [ids]; an empty list removes them all. */
    fun retainAttendees(eventId: String?, ids: List<String?>) {
        inTransaction {
            for (id in queryStrings("SELECT `id` FROM `Attendee` WHERE `event` = ?", eventId)) {
                if (id !in ids) {
                    execute("DELETE FROM `Attendee` WHERE `id` = ?", id)
                }
            }
        }
    }

    /** True when the user holds a ticket for any stored event of [portalId]. */
    fun hasTickets(portalId: String?): Boolean =
        (queryLong(
            "SELECT EXISTS(SELECT 1 FROM `Attendee` INNER JOIN `Event` ON `Attendee`.`event` = `Event`.`id` " +
                "WHERE `Event`.`portal` = ?)",
            portalId,
        ) ?: 0L) != 0L

    companion object {
        /** The Attendee table. */
        @JvmField
        val TABLE = TableSpec<AttendeeEntity>(
            "Attendee",
            listOf(
                text("id") { it.id },
                text("ticketId") { it.ticketId },
                text("emailId") { it.emailId },
                text("event") { it.event },
                integer("isCheckedIn") { it.isCheckedIn },
            ),
        )
    }
}
