/*
 * Each BoothMaterialEntity row is read into a BoothMaterials by the reader passed to DaoBase, and
 * each BoothMaterials is written through the column list in TABLE. getBoothMaterials filters rows
 * by their exhibitor column. A row with a null id reads as an empty id, and a null materialType
 * reads as 0, which BoothMaterialsAdapter treats as a video.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.backstage.model.onAir.expo.BoothMaterials

/** DAO over the BoothMaterialEntity table: the videos and documents shown at exhibitors' booths. */
class BoothMaterialsDao(database: RoomDatabase) : DaoBase<BoothMaterials>(database, TABLE, { r ->
    BoothMaterials(
        r.string("id") ?: "",
        r.string("exhibitor"),
        r.string("event"),
        r.int("materialType") ?: 0,
        r.string("name"),
        r.string("link"),
        r.string("expoResource"),
    )
}) {

    /** The materials of exhibitor [exhibitorId]. */
    fun getBoothMaterials(exhibitorId: String?): List<BoothMaterials> =
        query("SELECT * FROM `BoothMaterialEntity` WHERE `exhibitor` = ?", exhibitorId)

    // The column names here and in the row reader above are matched only as strings, so renaming a
    // column means changing both places. Each column also names the BoothMaterials property it is
    // written from.
    companion object {
        /** The BoothMaterialEntity table. */
        @JvmField
        val TABLE = TableSpec<BoothMaterials>(
            "BoothMaterialEntity",
            listOf(
                text("id") { it.id },
                text("exhibitor") { it.exhibitor },
                text("event") { it.event },
                integer("materialType") { it.materialType },
                text("name") { it.name },
                text("link") { it.link },
                text("expoResource") { it.expoResource },
            ),
        )
    }
}
