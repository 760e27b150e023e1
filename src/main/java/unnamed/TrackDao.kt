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
