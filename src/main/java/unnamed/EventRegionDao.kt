package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventRegion.EventRegionEntity

/** DAO over the EventRegion table: the region serving each event. */
class EventRegionDao(database: RoomDatabase) : DaoBase<EventRegionEntity>(database, TABLE, { r ->
    EventRegionEntity(
        r.string("primaryKey"),
        r.string("eventId"),
        r.string("portalId"),
        r.string("region"),
    )
}) {

    /** The region stored under [primaryKey] (event id followed by portal id), or null. */
    fun getRegion(primaryKey: String?): String? =
        queryStrings("SELECT `region` FROM `EventRegion` WHERE `primaryKey` = ?", primaryKey).firstOrNull()

    companion object {
        /** The EventRegion table. */
        @JvmField
        val TABLE = TableSpec<EventRegionEntity>(
            "EventRegion",
            listOf(
                text("primaryKey") { it.primaryKey },
                text("eventId") { it.eventId },
                text("portalId") { it.portalId },
                text("region") { it.region },
            ),
            "`eventId` = ?",
        )
    }
}
