/*
 * Reads Sponsor rows into SponsorEntity objects, passing the seven columns in the order of the
 * entity's constructor; TABLE declares the same columns and the field each takes its value from.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorEntity

/** DAO over the Sponsor table. */
class SponsorDao(database: RoomDatabase) : DaoBase<SponsorEntity>(database, TABLE, { r ->
    SponsorEntity(
        r.string("id"),
        r.string("event"),
        r.string("sponsorshipType"),
        r.string("name"),
        r.string("logo"),
        r.string("website"),
        r.int("index"),
    )
}) {

    // Sponsor carries its own event column, so TABLE passes no condition through another table.
    companion object {
        /** The Sponsor table. */
        @JvmField
        val TABLE = TableSpec<SponsorEntity>(
            "Sponsor",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("sponsorshipType") { it.sponsorshipType },
                text("name") { it.name },
                text("logo") { it.logo },
                text("website") { it.website },
                integer("index") { it.index },
            ),
        )
    }
}
