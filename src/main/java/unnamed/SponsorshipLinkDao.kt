/*
 * Reads SponsorshipLink rows into SponsorshipLinkEntity objects; TABLE names the same four
 * columns.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipLinkEntity

/** DAO over the SponsorshipLink table. */
class SponsorshipLinkDao(database: RoomDatabase) : DaoBase<SponsorshipLinkEntity>(database, TABLE, { r ->
    SponsorshipLinkEntity(
        r.string("id"),
        r.string("sponsor"),
        r.string("url"),
        r.int("type"),
    )
}) {

    // A link has no event column, so this condition, with one placeholder for an event id, ties it
    // to an event through its sponsor's Sponsor row.
    companion object {
        /** The SponsorshipLink table. */
        @JvmField
        val TABLE = TableSpec<SponsorshipLinkEntity>(
            "SponsorshipLink",
            listOf(
                text("id") { it.id },
                text("sponsor") { it.sponsor },
                text("url") { it.url },
                integer("type") { it.type },
            ),
            "`sponsor` IN (SELECT `id` FROM `Sponsor` WHERE `event` = ?)",
        )
    }
}
