package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.visitedEvent.VisitedEventEntity

/**
 * DAO over the VisitedEvent table: the events the user opened, which the launcher shortcuts and
 * the notifications name.
 */
class VisitedEventDao(database: RoomDatabase) : DaoBase<VisitedEventEntity>(database, TABLE, { r ->
    VisitedEventEntity(
        r.string("primaryKey") ?: "",
        r.string("eventId"),
        r.string("portalId"),
        r.string("eventName"),
        r.string("logoUrl"),
        r.int("visitCount") ?: 0,
        r.long("lastVisitedTime") ?: 0,
    )
}) {

    /** The visited event stored under [primaryKey] (event id followed by portal id), or null. */
    fun getVisitedEvent(primaryKey: String?): VisitedEventEntity? = findById(primaryKey)

    /**
     * Counts one more visit to the event, storing its current name and logo and the time of the
     * visit.
     */
    fun recordVisit(eventId: String, portalId: String, eventName: String?, logoUrl: String?) {
        inTransaction {
            val key = eventId + portalId
            val visits = getVisitedEvent(key)?.visitCount ?: 0
            insert(VisitedEventEntity(key, eventId, portalId, eventName, logoUrl, visits + 1, System.currentTimeMillis()))
        }
    }

    /**
     * The [limit] most visited events as shortcuts, the most recently opened first on a tie; a
     * shortcut is named by its event's id, which it opens (visited_event_id) and by which the event
     * list removes it.
     */
    fun getTopShortcuts(limit: Int): List<ShortcutEvent> =
        query("SELECT * FROM `VisitedEvent` ORDER BY `visitCount` DESC, `lastVisitedTime` DESC LIMIT ?", limit)
            .map { ShortcutEvent(it.eventId ?: it.primaryKey, it.eventName, it.logoUrl) }

    companion object {
        /** The VisitedEvent table. */
        @JvmField
        val TABLE = TableSpec<VisitedEventEntity>(
            "VisitedEvent",
            listOf(
                text("primaryKey") { it.primaryKey },
                text("eventId") { it.eventId },
                text("portalId") { it.portalId },
                text("eventName") { it.eventName },
                text("logoUrl") { it.logoUrl },
                integer("visitCount") { it.visitCount },
                integer("lastVisitedTime") { it.lastVisitedTime },
            ),
            "`eventId` = ?",
        )
    }
}
