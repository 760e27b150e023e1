package unnamed

import androidx.room.RoomDatabase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.backstage.model.onAir.OnAirRoomPolls

/** DAO over the SessionPoll table: the polls of the live session rooms, by room run. */
class SessionPollDao(database: RoomDatabase) : DaoBase<OnAirRoomPolls>(database, TABLE, { r ->
    OnAirRoomPolls(
        r.string("id") ?: "",
        r.int("state") ?: 0,
        r.string("roomRun"),
        r.string("formBytesString"),
        r.string("formDatas")?.let { JsonParser.parseString(it) as? JsonObject },
        r.bool("isPollAnswered") ?: false,
    )
}) {

    companion object {
        /** The SessionPoll table; its rows belong to room runs, not to an event. */
        @JvmField
        val TABLE = TableSpec<OnAirRoomPolls>(
            "SessionPoll",
            listOf(
                text("id") { it.id },
                integer("state") { it.state },
                text("roomRun") { it.roomRun },
                text("formBytesString") { it.formBytesString },
                text("formDatas") { it.formDatas?.toString() },
                integer("isPollAnswered") { it.isPollAnswered },
            ),
            eventCondition = null,
        )
    }
}
