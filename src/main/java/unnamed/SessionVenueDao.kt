/*
 * Maps SessionVenue rows to SessionVenueEntity by column name, and back through the table spec.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.session.SessionVenueEntity

/** DAO over the SessionVenue table. */
class SessionVenueDao(database: RoomDatabase) : DaoBase<SessionVenueEntity>(database, TABLE, { r ->
    SessionVenueEntity(
        r.string("id"),
        r.string("event"),
    )
}) {

    // Columns are listed in the order id, event, as the reader above uses.
    companion object {
        /** The SessionVenue table. */
        @JvmField
        val TABLE = TableSpec<SessionVenueEntity>(
            "SessionVenue",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
            ),
        )
    }
}
