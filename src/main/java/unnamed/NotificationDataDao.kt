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
