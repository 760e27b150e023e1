/*
 * Maps the ExhibitorLead table to ExhibitorLeadEntity for DaoBase. The lambda passed to the
 * constructor reads one row by column name, and the companion's TABLE lists the same seventeen
 * columns, each with the getter that writes it. On reading, the id, names, email, contact number,
 * company and designation fall back to an empty string, and the three lead integers fall back to
 * 0, when a column yields null. The other text columns stay nullable.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.exhibitorLead.ExhibitorLeadEntity

/** DAO over the ExhibitorLead table: the leads of the user's booth, as last fetched. */
class ExhibitorLeadsDao(database: RoomDatabase) : DaoBase<ExhibitorLeadEntity>(database, TABLE, { r ->
    ExhibitorLeadEntity(
        r.string("id") ?: "",
        r.string("boothMember"),
        r.string("exhibitor"),
        r.int("leadQuality") ?: 0,
        r.int("leadSource") ?: 0,
        r.int("leadRole") ?: 0,
        r.string("createdTime"),
        r.string("exhibitorComment"),
        r.string("siteUserProfile"),
        r.string("attendeeId"),
        r.string("ticketId"),
        r.string("firstName") ?: "",
        r.string("lastName") ?: "",
        r.string("email") ?: "",
        r.string("contactNumber") ?: "",
        r.string("company") ?: "",
        r.string("designation") ?: "",
    )
}) {

    // The names in this list must match the names the constructor's row reader asks for, because
    // each column is read by name. Renaming a column on one side only breaks that pairing. No
    // event condition is given, so the spec offers no event filter for these rows.
    companion object {
        /** The ExhibitorLead table; its rows belong to exhibitors, not directly to an event. */
        @JvmField
        val TABLE = TableSpec<ExhibitorLeadEntity>(
            "ExhibitorLead",
            listOf(
                text("id") { it.id },
                text("boothMember") { it.boothMember },
                text("exhibitor") { it.exhibitor },
                integer("leadQuality") { it.leadQuality },
                integer("leadSource") { it.leadSource },
                integer("leadRole") { it.leadRole },
                text("createdTime") { it.createdTime },
                text("exhibitorComment") { it.exhibitorComment },
                text("siteUserProfile") { it.siteUserProfile },
                text("attendeeId") { it.attendeeId },
                text("ticketId") { it.ticketId },
                text("firstName") { it.firstName },
                text("lastName") { it.lastName },
                text("email") { it.email },
                text("contactNumber") { it.contactNumber },
                text("company") { it.company },
                text("designation") { it.designation },
            ),
            eventCondition = null,
        )
    }
}
