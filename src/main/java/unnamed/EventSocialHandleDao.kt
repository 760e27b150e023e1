/*
 * Reads and writes one EventSocialHandle row per event, mapping the event id, five network columns
 * and a hashtag between rows and EventSocialHandleEntity.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.event.EventSocialHandleEntity

/** DAO over the EventSocialHandle table: one row per event. */
class EventSocialHandleDao(database: RoomDatabase) : DaoBase<EventSocialHandleEntity>(database, TABLE, { r ->
    EventSocialHandleEntity(
        r.string("event"),
        r.string("facebook"),
        r.string("twitter"),
        r.string("linkedin"),
        r.string("instagram"),
        r.string("youtube"),
        r.string("hashtag"),
    )
}) {

    // Reader and writer are matched by column name, so a column added here also needs its r.string
    // call in the reader, placed in the entity constructor's argument order.
    companion object {
        /** The EventSocialHandle table. */
        @JvmField
        val TABLE = TableSpec<EventSocialHandleEntity>(
            "EventSocialHandle",
            listOf(
                text("event") { it.event },
                text("facebook") { it.facebook },
                text("twitter") { it.twitter },
                text("linkedin") { it.linkedin },
                text("instagram") { it.instagram },
                text("youtube") { it.youtube },
                text("hashtag") { it.hashtag },
            ),
        )
    }
}
