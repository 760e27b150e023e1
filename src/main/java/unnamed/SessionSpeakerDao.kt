package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.session.SessionSpeakerEntity

/** DAO over the SessionSpeaker table; an event's rows are those of its sessions. */
class SessionSpeakerDao(database: RoomDatabase) : DaoBase<SessionSpeakerEntity>(database, TABLE, { r ->
    SessionSpeakerEntity(
        r.string("id"),
        r.string("session"),
        r.string("speaker"),
        r.int("role"),
    )
}) {

    /** The record of [speakerId] speaking in [sessionId], or null. */
    fun findBySpeakerAndSession(speakerId: String?, sessionId: String?): SessionSpeakerEntity? =
        queryOne("SELECT * FROM `SessionSpeaker` WHERE `speaker` = ? AND `session` = ?", speakerId, sessionId)

    companion object {
        /** The SessionSpeaker table. */
        @JvmField
        val TABLE = TableSpec<SessionSpeakerEntity>(
            "SessionSpeaker",
            listOf(
                text("id") { it.id },
                text("session") { it.session },
                text("speaker") { it.speaker },
                integer("role") { it.role },
            ),
            "`session` IN (SELECT `id` FROM `Session` WHERE `event` = ?)",
        )
    }
}
