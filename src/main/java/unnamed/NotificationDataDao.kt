package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.notifications.NotificationDataEntity

/** DAO over the NotificationData table: the notifications shown to the user. */
class NotificationDataDao(database: RoomDatabase) : DaoBase<NotificationDataEntity>(database, TABLE, { r ->
    NotificationDataEntity(
        r.string("id"),
        r.string("event"),
        r.string("portal"),
        r.string("type"),
    )
}) {

    /** Removes the notification [id] of [eventId] in [portalId]. */
    fun delete(id: String, eventId: String, portalId: String) =
        execute("DELETE FROM `NotificationData` WHERE `id` = ? AND `event` = ? AND `portal` = ?", id, eventId, portalId)

    companion object {
        /** The NotificationData table. */
        @JvmField
        val TABLE = TableSpec<NotificationDataEntity>(
            "NotificationData",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("portal") { it.portal },
                text("type") { it.type },
            ),
        )
    }
}
