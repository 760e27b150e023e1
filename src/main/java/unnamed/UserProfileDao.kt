package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity

/** DAO over the UserProfile table: the profiles of each event's people. */
class UserProfileDao(database: RoomDatabase) : DaoBase<UserProfileEntity>(database, TABLE, { r ->
    UserProfileEntity(
        r.string("id"),
        r.string("name"),
        r.string("lastName"),
        r.string("avatar"),
        r.string("company"),
        r.string("designation"),
        r.string("description"),
        r.string("skills"),
        r.string("telephone"),
        r.string("alternateTelephone"),
        r.string("address"),
        r.string("email"),
        r.string("portal"),
        r.string("event"),
        r.string("facebook"),
        r.string("twitter"),
        r.string("linkedin"),
        r.string("telegram"),
        r.string("medium"),
    )
}) {

    /** True when the profile [id] is stored. */
    fun hasProfile(id: String?): Boolean =
        queryLong("SELECT EXISTS(SELECT 1 FROM `UserProfile` WHERE `id` = ?)", id) == 1L

    /**
     * The signed-in user's profile in an event: the profile named by the user details stored
     * under [detailsKey] (event id followed by portal id), or null.
     */
    fun getUserProfile(detailsKey: String?): UserProfileEntity? = queryOne(
        "SELECT * FROM `UserProfile` WHERE `id` = (SELECT `userProfile` FROM `UserDetails` WHERE `primaryKey` = ?)",
        detailsKey
    )

    /** The stored profile [id], or null. */
    fun loadById(id: String?): UserProfileEntity? = findById(id)

    /** The profiles of the speakers of session [sessionId]. */
    fun findBySessionId(sessionId: String?): List<UserProfileEntity> = query(
        "SELECT * FROM `UserProfile` WHERE `id` IN (SELECT `userProfile` FROM `Speaker` WHERE `id` IN " +
            "(SELECT `speaker` FROM `SessionSpeaker` WHERE `session` = ?))",
        sessionId
    )

    companion object {
        /** The UserProfile table. */
        @JvmField
        val TABLE = TableSpec<UserProfileEntity>(
            "UserProfile",
            listOf(
                text("id") { it.id },
                text("name") { it.name },
                text("lastName") { it.lastName },
                text("avatar") { it.avatar },
                text("company") { it.company },
                text("designation") { it.designation },
                text("description") { it.description },
                text("skills") { it.skills },
                text("telephone") { it.telephone },
                text("alternateTelephone") { it.alternateTelephone },
                text("address") { it.address },
                text("email") { it.email },
                text("portal") { it.portal },
                text("event") { it.event },
                text("facebook") { it.facebook },
                text("twitter") { it.twitter },
                text("linkedin") { it.linkedin },
                text("telegram") { it.telegram },
                text("medium") { it.medium },
            ),
        )
    }
}
