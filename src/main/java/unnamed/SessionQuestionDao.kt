package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.model.onAir.OnAirRoomQuestions

/** DAO over the SessionQuestion table: the questions asked in the live session rooms, by room run. */
class SessionQuestionDao(database: RoomDatabase) : DaoBase<OnAirRoomQuestions>(database, TABLE, { r ->
    OnAirRoomQuestions(
        r.string("id") ?: "",
        r.string("question"),
        r.int("status") ?: 0,
        r.string("roomRun"),
        r.bool("isAnnon") ?: false,
        r.string("createdBy"),
        r.string("createdTime"),
    )
}) {

    companion object {
        /** The SessionQuestion table; its rows belong to room runs, not to an event. */
        @JvmField
        val TABLE = TableSpec<OnAirRoomQuestions>(
            "SessionQuestion",
            listOf(
                text("id") { it.id },
                text("question") { it.question },
                integer("status") { it.status },
                text("roomRun") { it.roomRun },
                integer("isAnnon") { it.isAnnon },
                text("createdBy") { it.createdBy },
                text("createdTime") { it.createdTime },
            ),
            eventCondition = null,
        )
    }
}
