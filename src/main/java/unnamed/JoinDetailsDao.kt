/*
 * Stores and reads live-room join details through a DaoBase bound to the single table described in
 * TABLE. The row reader passed to DaoBase turns each row into a JoinSessionDetailsResponse by
 * column name: integer columns that read as null become 0, rDet becomes an empty string, and the
 * chat is rebuilt from its channel id only when one is stored. getJoinSessionDetails returns the
 * row with the highest rowid, normally the one inserted last, or null when the table is empty.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse

/**
 * DAO over the JoinSessionDetails table: the join details of the live rooms the user joined,
 * the latest one being the room they are in.
 */
class JoinDetailsDao(database: RoomDatabase) : DaoBase<JoinSessionDetailsResponse>(database, TABLE, { r ->
    JoinSessionDetailsResponse(
        id = r.string("id"),
        moduleId = r.string("moduleId"),
        ruId = r.string("ruId"),
        confRole = r.string("confRole"),
        profile = r.string("profile"),
        allowedAccess = r.int("allowedAccess") ?: 0,
        audioState = r.int("audioState") ?: 0,
        videoState = r.int("videoState") ?: 0,
        requestedAccess = r.int("requestedAccess") ?: 0,
        rDet = r.string("rDet") ?: "",
        rType = r.int("rType") ?: 0,
        crId = r.string("crId"),
        token = r.string("token"),
        domain = r.string("domain"),
        chat = r.string("chatChannelId")?.let { JoinSessionDetailsResponse.JoinChat(it) },
    )
}) {

    /** The join details stored last, or null. */
    fun getJoinSessionDetails(): JoinSessionDetailsResponse? =
        queryOne("SELECT * FROM `JoinSessionDetails` ORDER BY rowid DESC LIMIT 1")

    // Each column pairs a name with the getter that writes it, and the row reader above reads the
    // same names back, so a name changed in one place only would not round-trip; the chat keeps
    // just its channel id.
    companion object {
        /** The JoinSessionDetails table. */
        @JvmField
        val TABLE = TableSpec<JoinSessionDetailsResponse>(
            "JoinSessionDetails",
            listOf(
                text("id") { it.id },
                text("moduleId") { it.moduleId },
                text("ruId") { it.ruId },
                text("confRole") { it.confRole },
                text("profile") { it.profile },
                integer("allowedAccess") { it.allowedAccess },
                integer("audioState") { it.audioState },
                integer("videoState") { it.videoState },
                integer("requestedAccess") { it.requestedAccess },
                text("rDet") { it.rDet },
                integer("rType") { it.rType },
                text("crId") { it.crId },
                text("token") { it.token },
                text("domain") { it.domain },
                text("chatChannelId") { it.chat?.channelId },
            ),
            // The rooms joined are not kept per event.
            null,
        )
    }
}
