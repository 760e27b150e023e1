package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.model.onAir.DirectChats

/** DAO over the DirectChats table: the user's one-to-one chats with other event members. */
class DirectChatDao(database: RoomDatabase) : DaoBase<DirectChats>(database, TABLE, { r ->
    DirectChats(
        r.string("id"),
        r.string("event"),
        r.string("chatWith"),
        r.string("wmsChatId"),
        r.string("createdBy"),
    )
}) {

    /** Every stored direct chat. */
    fun getDirectChats(): List<DirectChats> = getAll()

    companion object {
        /** The DirectChats table. */
        @JvmField
        val TABLE = TableSpec<DirectChats>(
            "DirectChats",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("chatWith") { it.chatWith },
                text("wmsChatId") { it.wmsChatId },
                text("createdBy") { it.createdBy },
            ),
        )
    }
}
