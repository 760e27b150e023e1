package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.onair.TimezonesEntity

/** DAO over the Timezones table: the server's list of time zones. */
class TimezonesDao(database: RoomDatabase) : DaoBase<TimezonesEntity>(database, TABLE, { r ->
    TimezonesEntity(
        r.string("value") ?: "",
        r.string("label"),
    )
}) {

    companion object {
        /** The Timezones table. */
        @JvmField
        val TABLE = TableSpec<TimezonesEntity>(
            "Timezones",
            listOf(
                text("value") { it.value },
                text("label") { it.label },
            ),
            // The list is the same for every event.
            null,
        )
    }
}
