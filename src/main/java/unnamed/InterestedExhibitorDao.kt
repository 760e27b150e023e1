package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.model.onAir.expo.InterestedExhibitor

/** DAO over the InterestedExhibitor table: the exhibitors the user marked as interesting. */
class InterestedExhibitorDao(database: RoomDatabase) : DaoBase<InterestedExhibitor>(database, TABLE, { r ->
    InterestedExhibitor(
        r.string("id"),
        r.string("event"),
        r.string("exhibitor"),
        r.string("createdBy"),
        r.string("createdTime"),
    )
}) {

    /** The user's mark on exhibitor [exhibitorId], or null when it is not marked. */
    fun getById(exhibitorId: String?): InterestedExhibitor? =
        queryOne("SELECT * FROM `InterestedExhibitor` WHERE `exhibitor` = ? LIMIT 1", exhibitorId)

    /** Removes the mark on the exhibitor whose booth room is [roomId] (the exhibitor id). */
    fun deleteByRoomId(roomId: String?) {
        execute("DELETE FROM `InterestedExhibitor` WHERE `exhibitor` = ?", roomId)
    }

    companion object {
        /** The InterestedExhibitor table. */
        @JvmField
        val TABLE = TableSpec<InterestedExhibitor>(
            "InterestedExhibitor",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("exhibitor") { it.exhibitor },
                text("createdBy") { it.createdBy },
                text("createdTime") { it.createdTime },
            ),
        )
    }
}
