/*
 * Maps lounge-table rows to NetworkTables objects and back through DaoBase. The constructor's
 * reader builds an object from named columns, and TABLE lists the column written from each object
 * field. A missing value reads back as an empty id, a capacity of 0 or a false flag.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.model.onAir.NetworkTables

/** DAO over the NetworkTables table: the lounge tables of each event. */
class NetworkTableDao(database: RoomDatabase) : DaoBase<NetworkTables>(database, TABLE, { r ->
    NetworkTables(
        r.string("id") ?: "",
        r.string("name"),
        r.string("event"),
        r.string("onAirRoomId"),
        r.int("capacity") ?: 0,
        r.bool("isSupportVideo") ?: false,
        r.bool("isSupportChat") ?: false,
        r.bool("isSupportPolls") ?: false,
        r.bool("isOpenForAll") ?: false,
        r.bool("isAttendeeAccessable") ?: false,
    )
}) {

    // The Boolean flags are written into integer columns, and the reader gets them back through
    // bool. Each column name here must match the name the reader asks for.
    companion object {
        /** The NetworkTables table. */
        @JvmField
        val TABLE = TableSpec<NetworkTables>(
            "NetworkTables",
            listOf(
                text("id") { it.id },
                text("name") { it.name },
                text("event") { it.event },
                text("onAirRoomId") { it.onAirRoomId },
                integer("capacity") { it.capacity },
                integer("isSupportVideo") { it.isSupportVideo },
                integer("isSupportChat") { it.isSupportChat },
                integer("isSupportPolls") { it.isSupportPolls },
                integer("isOpenForAll") { it.isOpenForAll },
                integer("isAttendeeAccessable") { it.isAttendeeAccessable },
            ),
        )
    }
}
