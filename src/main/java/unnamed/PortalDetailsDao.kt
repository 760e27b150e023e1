package unnamed

import androidx.room.RoomDatabase
import io.reactivex.Maybe
import com.zoho.backstage.room.entities.eventDetails.portal.PortalEntity

/** DAO over the Portal table: the portals of the stored events. */
class PortalDetailsDao(database: RoomDatabase) : DaoBase<PortalEntity>(database, TABLE, { r ->
    PortalEntity(
        r.string("id"),
        r.string("name"),
        r.string("portalName"),
        r.string("companyName"),
        r.string("logo"),
        r.string("website"),
        r.string("email"),
    )
}) {

    /** Reads the stored portal [portalId] when subscribed; completes empty when none is stored. */
    fun loadPortal(portalId: String?): Maybe<PortalEntity> = Maybe.fromCallable { findById(portalId) }

    companion object {
        /** The Portal table. */
        @JvmField
        val TABLE = TableSpec<PortalEntity>(
            "Portal",
            listOf(
                text("id") { it.id },
                text("name") { it.name },
                text("portalName") { it.portalName },
                text("companyName") { it.companyName },
                text("logo") { it.logo },
                text("website") { it.website },
                text("email") { it.email },
            ),
            "`id` IN (SELECT `portal` FROM `Event` WHERE `id` = ?)",
        )
    }
}
