/*
 * Maps rows of the Webinar table to WebinarEntity through DaoBase: the row lambda builds an entity
 * from the id, event and session columns, and TABLE lists the same three text columns, each read
 * back from the entity.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.webinar.WebinarEntity

/** DAO over the Webinar table: one webinar per event. */
class WebinarDao(database: RoomDatabase) : DaoBase<WebinarEntity>(database, TABLE, { r ->
    WebinarEntity(
        r.string("id"),
        r.string("event"),
        r.string("session"),
    )
}) {

    companion object {
        /** The Webinar table. */
        @JvmField
        val TABLE = TableSpec<WebinarEntity>(
            "Webinar",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("session") { it.session },
            ),
        )
    }
}
