/*
 * Reads and writes Hotel rows through DaoBase. The reader lambda builds a HotelEntity from a row
 * by column name, and TABLE lists the same columns with the getter that extracts each value from
 * an entity. Latitude and longitude are real columns and the rest are text, so a column renamed on
 * one side must be renamed on the other.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.hotel.HotelEntity

/** DAO over the Hotel table. */
class HotelDao(database: RoomDatabase) : DaoBase<HotelEntity>(database, TABLE, { r ->
    HotelEntity(
        r.string("id"),
        r.string("event"),
        r.string("name"),
        r.string("address"),
        r.string("website"),
        r.string("telephone"),
        r.double("latitude"),
        r.double("longitude"),
        r.string("imageResourceId"),
    )
}) {

    // @JvmField makes TABLE a static field of HotelDao for Java callers.
    companion object {
        /** The Hotel table. */
        @JvmField
        val TABLE = TableSpec<HotelEntity>(
            "Hotel",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("name") { it.name },
                text("address") { it.address },
                text("website") { it.website },
                text("telephone") { it.telephone },
                real("latitude") { it.latitude },
                real("longitude") { it.longitude },
                text("imageResourceId") { it.imageResourceId },
            ),
        )
    }
}
