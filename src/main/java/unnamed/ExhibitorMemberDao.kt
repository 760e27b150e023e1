package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.exhibitorMember.ExhibitorMemberEntity

/** DAO over the ExhibitorMember table: the members of exhibitors' booths, by exhibitor. */
class ExhibitorMemberDao(database: RoomDatabase) : DaoBase<ExhibitorMemberEntity>(database, TABLE, { r ->
    ExhibitorMemberEntity(
        r.string("id") ?: "",
        r.string("exhibitor") ?: "",
        r.string("userProfile") ?: "",
        r.int("role"),
        r.int("status"),
        r.string("email"),
    )
}) {

    /** The member row of the user with profile [userProfileId] in [exhibitorId]'s booth, or null. */
    fun find(exhibitorId: String?, userProfileId: String?): ExhibitorMemberEntity? =
        queryOne(
            "SELECT * FROM `ExhibitorMember` WHERE `exhibitor` = ? AND `userProfile` = ?",
            exhibitorId,
            userProfileId
        )

    /** The stored members of [exhibitorId]'s booth. */
    fun getMembers(exhibitorId: String?): List<ExhibitorMemberEntity> =
        query("SELECT * FROM `ExhibitorMember` WHERE `exhibitor` = ?", exhibitorId)

    /** Replaces the stored members of [exhibitorId]'s booth with [members]. */
    fun replaceMembers(exhibitorId: String?, members: List<ExhibitorMemberEntity>) {
        inTransaction {
            execute("DELETE FROM `ExhibitorMember` WHERE `exhibitor` = ?", exhibitorId)
            insertAll(members)
        }
    }

    companion object {
        /** The ExhibitorMember table; its rows belong to exhibitors, not directly to an event. */
        @JvmField
        val TABLE = TableSpec<ExhibitorMemberEntity>(
            "ExhibitorMember",
            listOf(
                text("id") { it.id },
                text("exhibitor") { it.exhibitor },
                text("userProfile") { it.userProfile },
                integer("role") { it.role },
                integer("status") { it.status },
                text("email") { it.email },
            ),
            eventCondition = null,
        )
    }
}
