package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity

/** DAO over the OnAirRoomMember table: the members of the live room the user is in. */
class OnAirRoomMemberDao(database: RoomDatabase) : DaoBase<OnAirRoomMemberEntity>(database, TABLE, { r ->
    OnAirRoomMemberEntity(
        r.string("id"),
        r.string("profile"),
        r.int("allowedAccess"),
        r.int("audioState"),
        r.int("videoState"),
        r.bool("isPinned") ?: false,
        r.int("requestedAccess"),
        r.string("ruId"),
        r.int("confRole"),
        r.bool("isHandRaised") ?: false,
        r.string("roomRun"),
        r.bool("isActive"),
    ).apply { createdTime = r.long("createdTime") }
}) {

    /** Every stored member. */
    fun getAllMembers(): List<OnAirRoomMemberEntity> = getAll()

    /** The member with user profile [profile], or null. */
    fun getMember(profile: String?): OnAirRoomMemberEntity? =
        queryOne("SELECT * FROM `OnAirRoomMember` WHERE `profile` = ?", profile)

    /** The member with id [id], or null. */
    fun getMemberById(id: String?): OnAirRoomMemberEntity? = findById(id)

    /** The member with room user id [ruId], or null. */
    fun getMemberByUserId(ruId: String?): OnAirRoomMemberEntity? =
        queryOne("SELECT * FROM `OnAirRoomMember` WHERE `ruId` = ?", ruId)

    /** The member with room user id [ruId], or null. */
    fun findByUser(ruId: Long): OnAirRoomMemberEntity? = getMemberByUserId(ruId.toString())

    /** Removes the member with room user id [ruId]. */
    fun deleteByUser(ruId: Long) {
        execute("DELETE FROM `OnAirRoomMember` WHERE `ruId` = ?", ruId.toString())
    }

    companion object {
        /** The OnAirRoomMember table. */
        @JvmField
        val TABLE = TableSpec<OnAirRoomMemberEntity>(
            "OnAirRoomMember",
            listOf(
                text("id") { it.id },
                text("profile") { it.profile },
                integer("allowedAccess") { it.allowedAccess },
                integer("audioState") { it.audioState },
                integer("videoState") { it.videoState },
                integer("isPinned") { it.isPinned },
                integer("requestedAccess") { it.requestedAccess },
                text("ruId") { it.ruId },
                integer("confRole") { it.confRole },
                integer("isHandRaised") { it.isHandRaised },
                text("roomRun") { it.roomRun },
                integer("isActive") { it.isActive() },
                integer("createdTime") { it.createdTime },
            ),
            // Room members belong to the room the user is in, not to an event.
            null,
        )
    }
}
