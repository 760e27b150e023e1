/*
 * Maps rows of the UserMeetingAvailability table to and from UserMeetingAvailabilityEntity through
 * DaoBase: the row reader rebuilds each entity from five text columns, and TABLE lists the same
 * columns with the entity field each is written from.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.model.onAir.meeting.UserMeetingAvailabilityEntity

/** DAO over the UserMeetingAvailability table: when users are available for meetings. */
class UserMeetingAvailabilityDao(database: RoomDatabase) : DaoBase<UserMeetingAvailabilityEntity>(database, TABLE, { r ->
    UserMeetingAvailabilityEntity(
        r.string("id") ?: "",
        r.string("event"),
        r.string("userProfile"),
        r.string("startTime"),
        r.string("endTime"),
    )
}) {

    // A null id column is read back as "", while the other four columns stay nullable.
    companion object {
        /** The UserMeetingAvailability table. */
        @JvmField
        val TABLE = TableSpec<UserMeetingAvailabilityEntity>(
            "UserMeetingAvailability",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("userProfile") { it.userProfile },
                text("startTime") { it.startTime },
                text("endTime") { it.endTime },
            ),
        )
    }
}
