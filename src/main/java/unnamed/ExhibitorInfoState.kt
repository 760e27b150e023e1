package unnamed

import android.content.Context
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.onair.ExhibitorEntity

/**
 * What the booth info screen shows of one exhibitor: its name, booth category and logo. An
 * exhibitor that is not stored shows nothing.
 */
class ExhibitorInfoState(context: Context, exhibitor: ExhibitorEntity?) {
    /** The exhibitor's company name. */
    val name: String = exhibitor?.name.orEmpty()

    /** The booth category, empty when the exhibitor has none. */
    val category: String = exhibitor?.boothCategory.orEmpty()

    /** The logo's download URL, or null when the exhibitor has no logo or its event is unknown. */
    val logoUrl: String? = exhibitor?.takeIf { it.logoResource.isNotEmpty() }?.let { entity ->
        val eventId = entity.event ?: return@let null
        val portalId = BackstageDatabase.getInstance().eventDao().getById(eventId)?.portal ?: return@let null
        AppConfig.getOnAirResourceUrl(portalId, entity.logoResource, eventId)
    }
}
