/*
 * Maps AttendeeSession rows to entities for DaoBase: TABLE writes four text columns from the
 * entity, and the row reader reads them back by the same names with no defaults, so each field may
 * come back null.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.attendeeSession.AttendeeSessionEntity

/** DAO over the AttendeeSession table: the sessions in the user's schedule. */
class AttendeeSessionDao(database: RoomDatabase) : DaoBase<AttendeeSessionEntity>(database, TABLE, { r ->
    AttendeeSessionEntity(
        r.string("id"),
        r.string("event"),
        r.string("session"),
        r.string("userProfile"),
    )
}) {

    companion object {
        /** The AttendeeSession table. */
        @JvmField
        val TABLE = TableSpec<AttendeeSessionEntity>(
            "AttendeeSession",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("session") { it.session },
                text("userProfile") { it.userProfile },
            ),
        )
    }
}
