package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.track.TrackEntity

/** DAO over the Track table. */
class TrackDao(database: RoomDatabase) : DaoBase<TrackEntity>(database, TABLE, { r ->
    TrackEntity(
        r.string("id"),
        r.string("event"),
        r.int("index"),
        r.string("color"),
    )
}) {

    /** A title of track [trackId], or null when it has no translation stored. */
    fun getTrackTitle(trackId: String?): String? =
        queryStrings("SELECT `title` FROM `TrackTranslation` WHERE `track` = ? LIMIT 1", trackId).firstOrNull()

    /** The color of track [trackId] as a color int, or null when none is stored. */
    fun getTrackColor(trackId: String?): Int? =
        queryStrings("SELECT `color` FROM `Track` WHERE `id` = ?", trackId).firstOrNull()
            ?.let { android.graphics.Color.parseColor(it) }

    companion object {
        /** The Track table. */
        @JvmField
        val TABLE = TableSpec<TrackEntity>(
            "Track",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                integer("index") { it.index },
                text("color") { it.color },
            ),
        )
    }
}
