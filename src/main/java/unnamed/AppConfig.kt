package unnamed

import com.studymetro.attendee.R
import com.zoho.backstage.PortalApplication

/**
 * Where the backend lives. The host comes from the R.string.host_url setting (an authority such
 * as "127.0.0.1:8089"); the REST base URL, the site URL the web views use and resource URLs are
 * built from it.
 */
object AppConfig {

    /** The REST base URL, ending in "/", e.g. "http://127.0.0.1:8089/". */
    @JvmStatic
    fun getBaseUrl(): String = "http://" + PortalApplication.getInstance().getString(R.string.host_url) + "/"

    /** The site's URL without a trailing "/", which the web views load and set cookies for. */
    @JvmStatic
    fun getSiteUrl(): String = getBaseUrl().removeSuffix("/")

    /** The portal web app's URL, ending in "/" so that "#/…" routes can be appended. */
    @JvmStatic
    fun portalUrl(): String = getBaseUrl()

    /** The base URL for calls made on behalf of [portalId]; every portal uses [getBaseUrl]. */
    @JvmStatic
    fun portalBaseUrl(portalId: String): String = getBaseUrl()

    /** The download URL of an on-air resource (e.g. an exhibitor logo) of an event. */
    @JvmStatic
    fun getOnAirResourceUrl(portalId: String, resource: String, eventId: String): String =
        getBaseUrl() + "public/portals/" + portalId + "/onAirResources/" + resource + "?eventId=" + eventId
}
