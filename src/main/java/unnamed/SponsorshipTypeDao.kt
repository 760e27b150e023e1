/*
 * Maps sponsorship types to SponsorshipType rows. DaoBase gets TABLE, which pairs each column with
 * the getter that fills it, and a lambda that rebuilds the entity from a row by column name.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipTypeEntity

/** DAO over the SponsorshipType table. */
class SponsorshipTypeDao(database: RoomDatabase) : DaoBase<SponsorshipTypeEntity>(database, TABLE, { r ->
    SponsorshipTypeEntity(
        r.string("id"),
        r.string("event"),
        r.int("index"),
    )
}) {

    // The reader above asks for these same names, so a rename must change both places.
    companion object {
        /** The SponsorshipType table. */
        @JvmField
        val TABLE = TableSpec<SponsorshipTypeEntity>(
            "SponsorshipType",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                integer("index") { it.index },
            ),
        )
    }
}
