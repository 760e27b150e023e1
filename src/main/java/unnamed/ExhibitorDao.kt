package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.room.entities.onair.ExhibitorEntity

/** DAO over the Exhibitor table: the exhibitors of each event's expo. */
class ExhibitorDao(database: RoomDatabase) : DaoBase<ExhibitorEntity>(database, TABLE, { r ->
    ExhibitorEntity(
        r.string("id") ?: "",
        r.string("event"),
        r.string("name"),
        r.string("logoResource") ?: "",
        r.string("boothCategory"),
    )
}) {

    /** The exhibitor [id], or null. */
    fun getExhibitor(id: String?): ExhibitorEntity? = findById(id)

    companion object {
        /** The Exhibitor table. */
        @JvmField
        val TABLE = TableSpec<ExhibitorEntity>(
            "Exhibitor",
            listOf(
                text("id") { it.id },
                text("event") { it.event },
                text("name") { it.name },
                text("logoResource") { it.logoResource },
                text("boothCategory") { it.boothCategory },
            ),
        )
    }
}
