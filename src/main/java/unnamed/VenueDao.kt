/*
 * Maps VenueEntity rows to and from the Venue table for DaoBase. The constructor's reader builds
 * an entity from each row by column name, in VenueEntity's constructor order. TABLE lists the same
 * columns with their SQL types and the getter that supplies each value.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.venue.VenueEntity

/** DAO over the Venue table: one venue per event. */
class VenueDao(database: RoomDatabase) : DaoBase<VenueEntity>(database, TABLE, { r ->
    VenueEntity(
        r.string("id"),
        r.string("event"),
        r.string("name"),
        r.string("address"),
        r.string("city"),
        r.string("country"),
        r.double("latitude"),
        r.double("longitude"),
        r.string("imageResourceId"),
        r.int("source"),
    )
}) {

    // The column names here are the ones the reader above looks up, so a renamed column must be
    // renamed in both places.
    companion object {
        /** The Venue table. */
        @JvmField
        val TABLE = TableSpec<VenueEntity>(
            "Venue",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("name") { it.name },
                text("address") { it.address },
                text("city") { it.city },
                text("country") { it.country },
                real("latitude") { it.latitude },
                real("longitude") { it.longitude },
                text("imageResourceId") { it.imageResourceId },
                integer("source") { it.source },
            ),
        )
    }
}
