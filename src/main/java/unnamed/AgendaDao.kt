/*
 * Reads and writes agenda rows, one per event day, through DaoBase: the lambda passed to it builds
 * an AgendaEntity from a row's id, event, date and index columns, and TABLE declares those same
 * four columns with the entity getters that fill them.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.eventDetails.agenda.AgendaEntity

/** DAO over the Agenda table: the days of each event. */
class AgendaDao(database: RoomDatabase) : DaoBase<AgendaEntity>(database, TABLE, { r ->
    AgendaEntity(
        r.string("id"),
        r.string("event"),
        r.string("date"),
        r.int("index"),
    )
}) {

    // The column names declared here are the ones the row reader above looks up, so a renamed
    // column needs the same name in both places.
    companion object {
        /** The Agenda table. */
        @JvmField
        val TABLE = TableSpec<AgendaEntity>(
            "Agenda",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("date") { it.date },
                integer("index") { it.index },
            ),
        )
    }
}
