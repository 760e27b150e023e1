package unnamed

import com.zoho.backstage.room.entities.eventDetails.event.EventEntity
import org.json.JSONObject

/**
 * Reads the event's stored branding for the session screen's header: the URL of the logo to
 * show, or null for none (the screen then shows the event's name). The branding's own
 * "logoResourceId" is taken first, else the event's; the key name is inferred.
 */
object ThemeParser {

    @JvmStatic
    fun parse(brandingJson: String, event: EventEntity?): String? {
        if (event?.id == null || event.portal == null) return null
        val branded = JSONObject(brandingJson).optString("logoResourceId").ifEmpty { null }
        val resource = branded ?: event.logoResourceId ?: return null
        return AppConfig.getOnAirResourceUrl(event.portal, resource, event.id)
    }
}
