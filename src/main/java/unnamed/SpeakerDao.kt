/*
 * Reads Speaker rows into SpeakerEntity objects by column name, and TABLE lists the same four
 * columns with the entity field each takes its value from, so both must change together.
 * findByUserAndEvent needs both columns equal, and SQL's = never matches NULL, so rows with a null
 * userProfile or event are never found.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.speaker.SpeakerEntity

/** DAO over the Speaker table. */
class SpeakerDao(database: RoomDatabase) : DaoBase<SpeakerEntity>(database, TABLE, { r ->
    SpeakerEntity(
        r.string("id"),
        r.string("event"),
        r.string("userProfile"),
        r.int("index"),
    )
}) {

    /** The speaker row of [userProfile] in [eventId], or null. */
    fun findByUserAndEvent(userProfile: String?, eventId: String?): SpeakerEntity? =
        queryOne("SELECT * FROM `Speaker` WHERE `userProfile` = ? AND `event` = ?", userProfile, eventId)

    companion object {
        /** The Speaker table. */
        @JvmField
        val TABLE = TableSpec<SpeakerEntity>(
            "Speaker",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("userProfile") { it.userProfile },
                integer("index") { it.index },
            ),
        )
    }
}
