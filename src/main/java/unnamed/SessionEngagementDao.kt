package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.model.onAir.EventSessionEngagements

/** DAO over the SessionEngagement table: the live room attached to each session of an event. */
class SessionEngagementDao(database: RoomDatabase) : DaoBase<EventSessionEngagements>(database, TABLE, { r ->
    EventSessionEngagements(
        r.string("id"),
        r.string("session"),
        r.string("event"),
        r.int("serviceMode"),
    )
}) {

    companion object {
        /** The SessionEngagement table. */
        @JvmField
        val TABLE = TableSpec<EventSessionEngagements>(
            "SessionEngagement",
            listOf(
                text("id") { it.id },
                text("session") { it.session },
                text("event") { it.event },
                integer("serviceMode") { it.serviceMode },
            ),
        )
    }
}
