/*
 * Maps rows of the UserProfileTranslation table to and from UserProfileTranslationEntity through
 * DaoBase; the row reader and TABLE name the same eight text columns, so a column added to one
 * must be added to the other.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileTranslationEntity

/** DAO over the UserProfileTranslation table. */
class UserProfileTranslationDao(database: RoomDatabase) : DaoBase<UserProfileTranslationEntity>(database, TABLE, { r ->
    UserProfileTranslationEntity(
        r.string("id"),
        r.string("userProfile"),
        r.string("name"),
        r.string("lastName"),
        r.string("company"),
        r.string("designation"),
        r.string("description"),
        r.string("language"),
    )
}) {

    // A translation row has no event column, so this clause ties it to an event indirectly: it
    // matches when the profile it names is stored in UserProfile with its event equal to the value
    // bound to ?.
    companion object {
        /** The UserProfileTranslation table. */
        @JvmField
        val TABLE = TableSpec<UserProfileTranslationEntity>(
            "UserProfileTranslation",
            listOf(
                text("id") { it.id },
                text("userProfile") { it.userProfile },
                text("name") { it.name },
                text("lastName") { it.lastName },
                text("company") { it.company },
                text("designation") { it.designation },
                text("description") { it.description },
                text("language") { it.language },
            ),
            "`userProfile` IN (SELECT `id` FROM `UserProfile` WHERE `event` = ?)",
        )
    }
}
