package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.session.SessionEntity

/**
 * The Session table's DAO: the sessions of each event's programme, ordered by day, then start
 * time, then track.
 */
class SessionDaoImpl(database: RoomDatabase) : SessionDao(database) {

    /** The event's sessions; [sort] "desc" (any case) gives the latest first. */
    override fun getSessionsForEvent(eventId: String?, sort: String?): List<SessionEntity> {
        val sessions = query("SELECT * FROM `Session` WHERE `event` = ? $ORDER", eventId)
        return if (sort.equals("desc", ignoreCase = true)) sessions.reversed() else sessions
    }

    /** The event's sessions that the user added to their schedule; [sort] as above. */
    override fun getSessionsForUser(eventId: String?, sort: String?): List<SessionEntity> {
        val sessions = query(
            "SELECT * FROM `Session` WHERE `event` = ? AND `id` IN " +
                "(SELECT `session` FROM `AttendeeSession` WHERE `event` = ?) $ORDER",
            eventId, eventId
        )
        return if (sort.equals("desc", ignoreCase = true)) sessions.reversed() else sessions
    }

    override fun hasSession(eventId: String?, sessionId: String?): Boolean =
        queryLong("SELECT EXISTS(SELECT 1 FROM `Session` WHERE `event` = ? AND `id` = ?)", eventId, sessionId) == 1L

    /** The codes of the event's sessions other than [sessionId]. */
    override fun getSessionCodes(eventId: String?, sessionId: String?): List<String> =
        queryStrings(
            "SELECT `code` FROM `Session` WHERE `event` = ? AND `id` != ? AND `code` IS NOT NULL",
            eventId, sessionId
        ).filterNotNull()

    /** The event's session with code [code], or null. */
    override fun getSessionByCode(eventId: String?, code: String?): SessionEntity? =
        queryOne("SELECT * FROM `Session` WHERE `event` = ? AND `code` = ?", eventId, code)

    /** The code of the session [sessionId], or null. */
    override fun getSessionCode(sessionId: String?): String? =
        queryStrings("SELECT `code` FROM `Session` WHERE `id` = ?", sessionId).firstOrNull()

    override fun getSessionsByEvent(eventId: String?): List<SessionEntity> =
        query("SELECT * FROM `Session` WHERE `event` = ? $ORDER", eventId)

    override fun getSessionById(sessionId: String?): SessionEntity? = findById(sessionId)

    /** The ids of the event's sessions from position [offset] on, in programme order. */
    override fun getSessionIds(eventId: String?, offset: Int): List<String> =
        queryStrings("SELECT `id` FROM `Session` WHERE `event` = ? $ORDER LIMIT -1 OFFSET ?", eventId, offset)
            .filterNotNull()

    /** The ids of the event's sessions other than [sessionId]. */
    override fun getSessionIdsByEvent(eventId: String?, sessionId: String?): List<String> =
        queryStrings("SELECT `id` FROM `Session` WHERE `event` = ? AND `id` != ? $ORDER", eventId, sessionId)
            .filterNotNull()

    /** The session [sessionId] of [eventId], or null. */
    override fun getSession(sessionId: String?, eventId: String?): SessionEntity? =
        queryOne("SELECT * FROM `Session` WHERE `id` = ? AND `event` = ?", sessionId, eventId)

    /** A title of the session, or null when it has no translation stored. */
    override fun getSessionName(sessionId: String?): String? =
        queryStrings("SELECT `title` FROM `SessionTranslation` WHERE `session` = ? LIMIT 1", sessionId).firstOrNull()

    /** The sessions of day [agendaId] in programme order. */
    override fun getAllAgendaSessions(agendaId: String?): List<SessionEntity> =
        query("SELECT * FROM `Session` WHERE `agenda` = ? $ORDER", agendaId)

    /** The sessions of day [agendaId] in track [trackId], in programme order. */
    override fun getSessionsWithFilter(agendaId: String?, trackId: String?): List<SessionEntity> =
        query("SELECT * FROM `Session` WHERE `agenda` = ? AND `trackId` = ? $ORDER", agendaId, trackId)

    /** The day of the session, or null. */
    override fun getAgendaId(sessionId: String?): String? =
        queryStrings("SELECT `agenda` FROM `Session` WHERE `id` = ?", sessionId).firstOrNull()

    companion object {
        private const val ORDER = "ORDER BY `agendaIndex`, `startTime`, `trackIndex`"

        /** The Session table. */
        @JvmField
        val TABLE = TableSpec<SessionEntity>(
            "Session",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("agenda") { it.agenda },
                integer("agendaIndex") { it.agendaIndex },
                text("trackId") { it.trackId },
                integer("trackIndex") { it.trackIndex },
                text("sessionVenue") { it.sessionVenue },
                text("startTime") { it.startTime },
                text("endTime") { it.endTime },
                integer("duration") { it.duration },
                integer("sessionType") { it.sessionType },
                text("code") { it.code },
                text("streams") { it.streams },
            ),
        )

        /** Reads one Session row. */
        @JvmStatic
        fun read(r: Row): SessionEntity = SessionEntity(
            r.string("id"), r.string("event"), r.string("agenda"), r.int("agendaIndex"),
            r.string("trackId"), r.int("trackIndex"), r.string("sessionVenue"), r.string("startTime"),
            r.string("endTime"), r.long("duration"), r.int("sessionType"), r.string("code"),
            r.string("streams"),
        )
    }
}
