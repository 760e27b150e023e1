package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.announcement.AnnouncementEntity

/** DAO over the Announcement table: the announcements of each event. */
class EventAnnouncementDao(database: RoomDatabase) : DaoBase<AnnouncementEntity>(database, TABLE, { r ->
    AnnouncementEntity(
        r.string("id"),
        r.string("event"),
        r.string("portal"),
        r.string("title"),
        r.string("message"),
        r.long("createdTime"),
    )
}) {

    /** True when announcement [id] of [eventId] in [portalId] is stored. */
    fun existsInEventPortal(id: String?, eventId: String?, portalId: String?): Boolean = queryLong(
        "SELECT EXISTS(SELECT 1 FROM `Announcement` WHERE `id` = ? AND `event` = ? AND `portal` = ?)",
        id, eventId, portalId
    ) == 1L

    /** The announcement [id] of [eventId], or null. */
    fun findByIdAndEvent(id: String?, eventId: String?): AnnouncementEntity? =
        queryOne("SELECT * FROM `Announcement` WHERE `id` = ? AND `event` = ?", id, eventId)

    /** Stores [entity] unless an announcement with its id is stored already. */
    fun insertIfAbsent(entity: AnnouncementEntity) {
        inTransaction {
            if (findById(entity.id) == null) {
                insert(entity)
            }
        }
    }

    companion object {
        /** The Announcement table. */
        @JvmField
        val TABLE = TableSpec<AnnouncementEntity>(
            "Announcement",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("portal") { it.portal },
                text("title") { it.title },
                text("message") { it.message },
                integer("createdTime") { it.createdTime },
            ),
        )
    }
}
