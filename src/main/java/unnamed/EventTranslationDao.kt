/*
 * Stores one translated name and description of an event per row, keyed by id and tagged with the
 * event and its language; the reader rebuilds EventTranslationEntity from the five text columns by
 * name.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.event.EventTranslationEntity

/** DAO over the EventTranslation table. */
class EventTranslationDao(database: RoomDatabase) : DaoBase<EventTranslationEntity>(database, TABLE, { r ->
    EventTranslationEntity(
        r.string("id"),
        r.string("event"),
        r.string("name"),
        r.string("description"),
        r.string("language"),
    )
}) {

    // All five columns are text.
    companion object {
        /** The EventTranslation table. */
        @JvmField
        val TABLE = TableSpec<EventTranslationEntity>(
            "EventTranslation",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("name") { it.name },
                text("description") { it.description },
                text("language") { it.language },
            ),
        )
    }
}
