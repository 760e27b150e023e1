package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.model.onAir.ProfileMetas

/** DAO over the ProfileMetas table: the public cards of event members' profiles. */
class ProfileMetasDao(database: RoomDatabase) : DaoBase<ProfileMetas>(database, TABLE, { r ->
    ProfileMetas(
        r.string("id") ?: "",
        r.string("profile"),
        r.string("name"),
        r.string("lastName"),
        r.string("designation"),
        r.string("company"),
        r.string("description"),
        r.string("avatar"),
    )
}) {

    /** The card of user profile [profile], or null. */
    fun getByProfile(profile: String?): ProfileMetas? =
        queryOne("SELECT * FROM `ProfileMetas` WHERE `profile` = ? LIMIT 1", profile)

    companion object {
        /** The ProfileMetas table. */
        @JvmField
        val TABLE = TableSpec<ProfileMetas>(
            "ProfileMetas",
            listOf(
                text("id") { it.id },
                text("profile") { it.profile },
                text("name") { it.name },
                text("lastName") { it.lastName },
                text("designation") { it.designation },
                text("company") { it.company },
                text("description") { it.description },
                text("avatar") { it.avatar },
            ),
            // Cards are kept by profile, not per event.
            null,
        )
    }
}
