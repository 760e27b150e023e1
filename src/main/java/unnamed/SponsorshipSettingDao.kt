/*
 * Maps each event's sponsorship setting to a SponsorshipSetting row. The lambda given to DaoBase
 * rebuilds the entity by column name, and TABLE lists those columns with the getter that fills
 * each.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipSettingEntity

/** DAO over the SponsorshipSetting table: one row per event. */
class SponsorshipSettingDao(database: RoomDatabase) : DaoBase<SponsorshipSettingEntity>(database, TABLE, { r ->
    SponsorshipSettingEntity(
        r.string("event"),
        r.bool("isEnabled"),
        r.bool("showSponsorshipType"),
    )
}) {

    // Both booleans sit in integer columns and are read back with bool, so a rename must change
    // this list and the reader above together.
    companion object {
        /** The SponsorshipSetting table. */
        @JvmField
        val TABLE = TableSpec<SponsorshipSettingEntity>(
            "SponsorshipSetting",
            listOf(
                text("event") { it.event },
                integer("isEnabled") { it.isEnabled },
                integer("showSponsorshipType") { it.showSponsorshipType },
            ),
        )
    }
}
