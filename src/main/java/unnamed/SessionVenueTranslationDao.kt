/*
 * Maps SessionVenueTranslation rows to entities by column name, and back through the table spec;
 * each row names a venue in one language.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.session.SessionVenueTranslationEntity

/** DAO over the SessionVenueTranslation table. */
class SessionVenueTranslationDao(database: RoomDatabase) : DaoBase<SessionVenueTranslationEntity>(database, TABLE, { r ->
    SessionVenueTranslationEntity(
        r.string("id"),
        r.string("sessionVenue"),
        r.string("name"),
        r.string("language"),
    )
}) {

    // This table has no event column, so a row belongs to an event through its venue: the
    // SessionVenue whose id is in sessionVenue.
    companion object {
        /** The SessionVenueTranslation table. */
        @JvmField
        val TABLE = TableSpec<SessionVenueTranslationEntity>(
            "SessionVenueTranslation",
            listOf(
                text("id") { it.id },
                text("sessionVenue") { it.sessionVenue },
                text("name") { it.name },
                text("language") { it.language },
            ),
            "`sessionVenue` IN (SELECT `id` FROM `SessionVenue` WHERE `event` = ?)",
        )
    }
}
