package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventUser.EventUserEntity

/**
 * DAO over the EventUser table: the signed-in user's profile and booth (exhibitor) in each event,
 * keyed by event id followed by portal id.
 */
class EventUserDao(database: RoomDatabase) : DaoBase<EventUserEntity>(database, TABLE, { r ->
    EventUserEntity(
        r.string("primaryKey") ?: "",
        r.string("userProfileId") ?: "",
        r.string("exhibitorId"),
    )
}) {

    /** The row stored under [primaryKey]; fails when the user's data in that event is not loaded. */
    fun getEventUser(primaryKey: String): EventUserEntity =
        checkNotNull(findById(primaryKey)) { "No user data stored for $primaryKey" }

    /** The exhibitor whose booth the user staffs in the event under [primaryKey], or null. */
    fun getExhibitorId(primaryKey: String): String? =
        queryStrings("SELECT `exhibitorId` FROM `EventUser` WHERE `primaryKey` = ?", primaryKey).firstOrNull()

    /** Removes the row stored under [primaryKey]. */
    fun deleteByPrimaryKey(primaryKey: String?) {
        execute("DELETE FROM `EventUser` WHERE `primaryKey` = ?", primaryKey)
    }

    companion object {
        /** The EventUser table. */
        @JvmField
        val TABLE = TableSpec<EventUserEntity>(
            "EventUser",
            listOf(
                text("primaryKey") { it.primaryKey },
                text("userProfileId") { it.userProfileId },
                text("exhibitorId") { it.exhibitorId },
            ),
            // Keyed by event id followed by portal id.
            null,
        )
    }
}
