/*
 * Maps HotelTranslation rows to HotelTranslationEntity through DaoBase: the reader lambda reads
 * the six text columns by name, and TABLE declares the same columns with the getter for each.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.hotel.HotelTranslationEntity

/** DAO over the HotelTranslation table. */
class HotelTranslationDao(database: RoomDatabase) : DaoBase<HotelTranslationEntity>(database, TABLE, { r ->
    HotelTranslationEntity(
        r.string("id"),
        r.string("hotel"),
        r.string("name"),
        r.string("address"),
        r.string("description"),
        r.string("language"),
    )
}) {

    // The extra condition picks translations whose hotel row belongs to the event bound to its
    // single placeholder, so it depends on the Hotel table's id and event columns.
    companion object {
        /** The HotelTranslation table. */
        @JvmField
        val TABLE = TableSpec<HotelTranslationEntity>(
            "HotelTranslation",
            listOf(
                text("id") { it.id },
                text("hotel") { it.hotel },
                text("name") { it.name },
                text("address") { it.address },
                text("description") { it.description },
                text("language") { it.language },
            ),
            "`hotel` IN (SELECT `id` FROM `Hotel` WHERE `event` = ?)",
        )
    }
}
