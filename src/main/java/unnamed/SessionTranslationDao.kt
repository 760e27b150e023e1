package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.session.SessionTranslationEntity

/** DAO over the SessionTranslation table; an event's rows are those of its sessions. */
class SessionTranslationDao(database: RoomDatabase) : DaoBase<SessionTranslationEntity>(database, TABLE, { r ->
    SessionTranslationEntity(
        r.string("id"),
        r.string("session"),
        r.string("title"),
        r.string("description"),
        r.string("language"),
    )
}) {

    /** A title of session [sessionId], or null when it has no translation stored. */
    fun getTitle(sessionId: String?): String? =
        queryStrings("SELECT `title` FROM `SessionTranslation` WHERE `session` = ? LIMIT 1", sessionId).firstOrNull()

    companion object {
        /** The SessionTranslation table. */
        @JvmField
        val TABLE = TableSpec<SessionTranslationEntity>(
            "SessionTranslation",
            listOf(
                text("id") { it.id },
                text("session") { it.session },
                text("title") { it.title },
                text("description") { it.description },
                text("language") { it.language },
            ),
            "`session` IN (SELECT `id` FROM `Session` WHERE `event` = ?)",
        )
    }
}
