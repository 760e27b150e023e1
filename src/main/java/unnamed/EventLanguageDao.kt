/*
 * Maps EventLanguage rows to EventLanguageEntity objects and back: the reader given to DaoBase
 * builds an entity from four columns read by name, and TABLE lists the same columns with the
 * entity field each is written from.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.language.EventLanguageEntity

/** DAO over the EventLanguage table. */
class EventLanguageDao(database: RoomDatabase) : DaoBase<EventLanguageEntity>(database, TABLE, { r ->
    EventLanguageEntity(
        r.string("id"),
        r.string("event"),
        r.string("language"),
        r.bool("isDefault"),
    )
}) {

    // isDefault is written as an integer column and read back with r.bool.
    companion object {
        /** The EventLanguage table. */
        @JvmField
        val TABLE = TableSpec<EventLanguageEntity>(
            "EventLanguage",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("language") { it.language },
                integer("isDefault") { it.isDefault },
            ),
        )
    }
}
