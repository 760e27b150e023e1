package unnamed

import androidx.room.RoomDatabase

/** An event's branding as the site hands it over: its JSON, kept by event id. */
data class BrandingEntity(val eventId: String, val json: String?)

/**
 * DAO over the Branding table: the stored branding JSON of each event, which the session screen's
 * header reads (see [ThemeParser]).
 */
class BrandingDao(database: RoomDatabase) : DaoBase<BrandingEntity>(database, TABLE, { r ->
    BrandingEntity(r.string("eventId") ?: "", r.string("json"))
}) {

    /** The branding JSON stored for [eventId], or null. */
    fun getBranding(eventId: String): String? = findById(eventId)?.json

    companion object {
        /** The Branding table. */
        @JvmField
        val TABLE = TableSpec<BrandingEntity>(
            "Branding",
            listOf(
                text("eventId") { it.eventId },
                text("json") { it.json },
            ),
            "`eventId` = ?",
        )
    }
}
