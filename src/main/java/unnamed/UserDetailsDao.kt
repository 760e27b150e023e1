package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.userDeails.UserDetailsEntity

/** DAO over the UserDetails table: the signed-in user's account in each event. */
class UserDetailsDao(database: RoomDatabase) : DaoBase<UserDetailsEntity>(database, TABLE, { r ->
    UserDetailsEntity(
        r.string("primaryKey") ?: "",
        r.string("userId"),
        r.string("email"),
        r.string("userProfile"),
        r.bool("isSpeaker") ?: false,
        r.bool("isBoothMember") ?: false,
        r.bool("isTeamMember") ?: false,
        r.bool("isBoothBuyer") ?: false,
    )
}) {

    /** Removes the details stored under [primaryKey]. */
    fun deleteByPrimaryKey(primaryKey: String?) {
        execute("DELETE FROM `UserDetails` WHERE `primaryKey` = ?", primaryKey)
    }

    /** True when details are stored under [primaryKey]. */
    fun exists(primaryKey: String?): Boolean =
        queryLong("SELECT EXISTS(SELECT 1 FROM `UserDetails` WHERE `primaryKey` = ?)", primaryKey) == 1L

    /** The details stored under [primaryKey], or null. */
    fun getUserDetails(primaryKey: String?): UserDetailsEntity? = findById(primaryKey)

    /** The user id stored under [primaryKey], or null. */
    fun getUserId(primaryKey: String?): String? =
        queryStrings("SELECT `userId` FROM `UserDetails` WHERE `primaryKey` = ?", primaryKey).firstOrNull()

    companion object {
        /** The UserDetails table. */
        @JvmField
        val TABLE = TableSpec<UserDetailsEntity>(
            "UserDetails",
            listOf(
                text("primaryKey") { it.primaryKey },
                text("userId") { it.userId },
                text("email") { it.email },
                text("userProfile") { it.userProfile },
                integer("isSpeaker") { it.isSpeaker },
                integer("isBoothMember") { it.isBoothMember },
                integer("isTeamMember") { it.isTeamMember },
                integer("isBoothBuyer") { it.isBoothBuyer },
            ),
            // Keyed by event id followed by portal id.
            null,
        )
    }
}
