/*
 * Reads SponsorshipPerk rows into SponsorshipPerkEntity objects; TABLE lists the same four columns
 * with the field each is taken from.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipPerkEntity

/** DAO over the SponsorshipPerk table. */
class SponsorshipPerkDao(database: RoomDatabase) : DaoBase<SponsorshipPerkEntity>(database, TABLE, { r ->
    SponsorshipPerkEntity(
        r.string("id"),
        r.string("event"),
        r.string("sponsorshipType"),
        r.int("index"),
    )
}) {

    // Perks hold their own event column, so no condition through another table is passed.
    companion object {
        /** The SponsorshipPerk table. */
        @JvmField
        val TABLE = TableSpec<SponsorshipPerkEntity>(
            "SponsorshipPerk",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("sponsorshipType") { it.sponsorshipType },
                integer("index") { it.index },
            ),
        )
    }
}
