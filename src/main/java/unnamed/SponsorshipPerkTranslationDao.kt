/*
 * Reads SponsorshipPerkTranslation rows into SponsorshipPerkTranslationEntity objects; TABLE names
 * the same four columns.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipPerkTranslationEntity

/** DAO over the SponsorshipPerkTranslation table. */
class SponsorshipPerkTranslationDao(database: RoomDatabase) : DaoBase<SponsorshipPerkTranslationEntity>(database, TABLE, { r ->
    SponsorshipPerkTranslationEntity(
        r.string("id"),
        r.string("sponsorshipPerk"),
        r.string("description"),
        r.string("language"),
    )
}) {

    // A translation has no event column. This condition reaches its event through its perk's event
    // column, with one placeholder for the event id, so a translation whose perk row is gone
    // matches no event.
    companion object {
        /** The SponsorshipPerkTranslation table. */
        @JvmField
        val TABLE = TableSpec<SponsorshipPerkTranslationEntity>(
            "SponsorshipPerkTranslation",
            listOf(
                text("id") { it.id },
                text("sponsorshipPerk") { it.sponsorshipPerk },
                text("description") { it.description },
                text("language") { it.language },
            ),
            "`sponsorshipPerk` IN (SELECT `id` FROM `SponsorshipPerk` WHERE `event` = ?)",
        )
    }
}
