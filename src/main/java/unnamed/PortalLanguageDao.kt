/*
 * DAO over the PortalLanguage table, built on DaoBase. The constructor's lambda reads a row into a
 * PortalLanguageEntity: isDefault is read with bool and written as an integer column.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.language.PortalLanguageEntity

/** DAO over the PortalLanguage table. */
class PortalLanguageDao(database: RoomDatabase) : DaoBase<PortalLanguageEntity>(database, TABLE, { r ->
    PortalLanguageEntity(
        r.string("id"),
        r.string("portal"),
        r.string("language"),
        r.bool("isDefault"),
    )
}) {

    // The filter clause takes an event id, not a portal id. It matches the languages of the portal
    // that owns that event.
    companion object {
        /** The PortalLanguage table. */
        @JvmField
        val TABLE = TableSpec<PortalLanguageEntity>(
            "PortalLanguage",
            listOf(
                text("id") { it.id },
                text("portal") { it.portal },
                text("language") { it.language },
                integer("isDefault") { it.isDefault },
            ),
            "`portal` IN (SELECT `portal` FROM `Event` WHERE `id` = ?)",
        )
    }
}
