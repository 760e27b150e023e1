package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.portalToken.PortalTokenEntity

/** DAO over the PortalToken table: one token per portal. */
class PortalTokenDao(database: RoomDatabase) : DaoBase<PortalTokenEntity>(database, TABLE, { r ->
    PortalTokenEntity(
        r.string("portalId"),
        r.string("token"),
    )
}) {

    /** The token stored for [portalId], or null. */
    fun getPortalToken(portalId: String?): String? =
        queryStrings("SELECT `token` FROM `PortalToken` WHERE `portalId` = ?", portalId).firstOrNull()

    companion object {
        /** The PortalToken table. */
        @JvmField
        val TABLE = TableSpec<PortalTokenEntity>(
            "PortalToken",
            listOf(
                text("portalId") { it.portalId },
                text("token") { it.token },
            ),
            "`portalId` IN (SELECT `portal` FROM `Event` WHERE `id` = ?)",
        )
    }
}
