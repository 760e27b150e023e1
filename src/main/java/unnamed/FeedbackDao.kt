package unnamed

import androidx.room.RoomDatabase

/** Whether a session takes feedback from its attendees. */
data class SessionFeedbackSetting(val sessionId: String, val enabled: Boolean)

/**
 * DAO over the SessionFeedbackSetting table: the sessions whose feedback form is offered once
 * they end.
 */
class FeedbackDao(database: RoomDatabase) : DaoBase<SessionFeedbackSetting>(database, TABLE, { r ->
    SessionFeedbackSetting(r.string("sessionId") ?: "", r.bool("enabled") ?: false)
}) {

    /** Whether [sessionId] takes feedback, or null when nothing is stored for it. */
    fun isFeedbackEnabled(sessionId: String?): Boolean? = findById(sessionId)?.enabled

    companion object {
        /** The SessionFeedbackSetting table. */
        @JvmField
        val TABLE = TableSpec<SessionFeedbackSetting>(
            "SessionFeedbackSetting",
            listOf(
                text("sessionId") { it.sessionId },
                integer("enabled") { if (it.enabled) 1 else 0 },
            ),
            "`sessionId` = ?",
        )
    }
}
