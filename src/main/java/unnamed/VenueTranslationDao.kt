/*
 * Stores VenueTranslationEntity rows in the VenueTranslation table through DaoBase, pairing a row
 * reader with a TableSpec as the venue DAO does. It also prunes a venue's translations down to a
 * given id list.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.venue.VenueTranslationEntity

/** DAO over the VenueTranslation table. */
class VenueTranslationDao(database: RoomDatabase) : DaoBase<VenueTranslationEntity>(database, TABLE, { r ->
    VenueTranslationEntity(
        r.string("id"),
        r.string("venue"),
        r.string("name"),
        r.string("address"),
        r.string("language"),
    )
}) {

    /**
     * Makes [ids] the venue's set of translations: its stored translations with other ids are
     * removed.
     */
    fun setTranslationIds(venueId: String?, ids: List<String?>) {
        // The read of stored ids and the deletes that follow run inside one transaction block.
        inTransaction {
            val stored = queryStrings("SELECT `id` FROM `VenueTranslation` WHERE `venue` = ?", venueId)
            for (id in stored) {
                // For example, stored a, b, c with ids [a, c] deletes only b. Ids that are not yet
                // stored are not inserted here, and an empty list deletes all of the venue's
                // translations.
                if (id !in ids) {
                    execute("DELETE FROM `VenueTranslation` WHERE `id` = ?", id)
                }
            }
        }
    }

    // The third argument's placeholder takes an event id and matches translations whose venue has
    // that event in the Venue table.
    companion object {
        /** The VenueTranslation table. */
        @JvmField
        val TABLE = TableSpec<VenueTranslationEntity>(
            "VenueTranslation",
            listOf(
                text("id") { it.id },
                text("venue") { it.venue },
                text("name") { it.name },
                text("address") { it.address },
                text("language") { it.language },
            ),
            "`venue` IN (SELECT `id` FROM `Venue` WHERE `event` = ?)",
        )
    }
}
