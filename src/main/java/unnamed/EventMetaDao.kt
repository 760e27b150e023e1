/*
 * Maps EventMeta rows to entities by column name in the reader lambda and back through TABLE's
 * accessors, storing the event id as text and the event type as an integer.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.event.EventMetaEntity

/** DAO over the EventMeta table: one row per event. */
class EventMetaDao(database: RoomDatabase) : DaoBase<EventMetaEntity>(database, TABLE, { r ->
    EventMetaEntity(
        r.string("event"),
        r.int("eventType"),
    )
}) {

    companion object {
        /** The EventMeta table. */
        @JvmField
        val TABLE = TableSpec<EventMetaEntity>(
            "EventMeta",
            listOf(
                text("event") { it.event },
                integer("eventType") { it.eventType },
            ),
        )
    }
}
