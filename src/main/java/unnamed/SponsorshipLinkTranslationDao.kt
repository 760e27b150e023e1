/*
 * Reads SponsorshipLinkTranslation rows into SponsorshipLinkTranslationEntity objects; TABLE names
 * the same four columns and the field each is taken from.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipLinkTranslationEntity

/** DAO over the SponsorshipLinkTranslation table. */
class SponsorshipLinkTranslationDao(database: RoomDatabase) : DaoBase<SponsorshipLinkTranslationEntity>(database, TABLE, { r ->
    SponsorshipLinkTranslationEntity(
        r.string("id"),
        r.string("sponsorshipLink"),
        r.string("name"),
        r.string("language"),
    )
}) {

    // The condition climbs two levels for an event id: translation to SponsorshipLink by
    // sponsorshipLink, then link to Sponsor by sponsor. A translation whose link or sponsor row is
    // missing matches no event.
    companion object {
        /** The SponsorshipLinkTranslation table. */
        @JvmField
        val TABLE = TableSpec<SponsorshipLinkTranslationEntity>(
            "SponsorshipLinkTranslation",
            listOf(
                text("id") { it.id },
                text("sponsorshipLink") { it.sponsorshipLink },
                text("name") { it.name },
                text("language") { it.language },
            ),
            "`sponsorshipLink` IN (SELECT `id` FROM `SponsorshipLink` WHERE `sponsor` IN (SELECT `id` FROM `Sponsor` WHERE `event` = ?))",
        )
    }
}
