/*
 * Maps the per-language names of sponsorship types to SponsorshipTypeTranslation rows. TABLE pairs
 * columns with getters, and the lambda rebuilds an entity by column name.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipTypeTranslationEntity

/** DAO over the SponsorshipTypeTranslation table. */
class SponsorshipTypeTranslationDao(database: RoomDatabase) : DaoBase<SponsorshipTypeTranslationEntity>(database, TABLE, { r ->
    SponsorshipTypeTranslationEntity(
        r.string("id"),
        r.string("sponsorshipType"),
        r.string("name"),
        r.string("language"),
    )
}) {

    // The filter's single ? takes an event id. This table has no event column, so rows are matched
    // through the SponsorshipType row their sponsorshipType names.
    companion object {
        /** The SponsorshipTypeTranslation table. */
        @JvmField
        val TABLE = TableSpec<SponsorshipTypeTranslationEntity>(
            "SponsorshipTypeTranslation",
            listOf(
                text("id") { it.id },
                text("sponsorshipType") { it.sponsorshipType },
                text("name") { it.name },
                text("language") { it.language },
            ),
            "`sponsorshipType` IN (SELECT `id` FROM `SponsorshipType` WHERE `event` = ?)",
        )
    }
}
