package unnamed

import android.webkit.JavascriptInterface
import com.zoho.backstage.model.site.Languages
import com.zoho.backstage.model.site.SiteMetaData
import com.zoho.backstage.model.site.SiteTemplate
import com.zoho.backstage.model.web.onAir.PlanFlagsResponse
import com.zoho.backstage.model.web.siteCacheData.SiteCacheData
import io.reactivex.schedulers.Schedulers

/**
 * The event site's way into the app: the page, once loaded, hands over what it knows about the
 * site as JSON (`window.[NAME].onSiteData(name, json)`), and each piece is kept in [AppSession]:
 * "siteMetaData" (the site's portal and event; its ticket container's registration forms are then
 * fetched into [AppSession.ticketCustomFormats]), "siteTemplate" (its navigation bar and pages, the
 * drawer's page list), "languages" (the drawer's language list), "planFlags" (the plan's feature
 * flags) and "siteCacheData" (passed on to the registered [ChatCallback]s). [onChange] is told
 * the name of each piece taken, on the page's bridge thread. Unknown names are ignored.
 */
class SiteDataBridge(private val onChange: (String) -> Unit) {

    @JavascriptInterface
    fun onSiteData(name: String?, json: String?) {
        if (json == null) {
            return
        }
        val gson = GsonProvider.getGson()
        val session = AppSession.getInstance()
        when (name) {
            SITE_META_DATA -> {
                val meta = gson.fromJson(json, SiteMetaData::class.java)
                session.siteMetaData = meta
                loadTicketForms(meta.data)
            }
            SITE_TEMPLATE -> session.siteTemplate = gson.fromJson(json, SiteTemplate::class.java)
            LANGUAGES -> session.languages = gson.fromJson(json, Array<Languages>::class.java).toList()
            PLAN_FLAGS -> session.planFlags = gson.fromJson(json, PlanFlagsResponse::class.java)
            SITE_CACHE_DATA -> {
                val cache = gson.fromJson(json, SiteCacheData::class.java)
                session.siteCacheData = cache
                // The screens listening on the real-time channel hear that the event's data is in.
                chatCallbacks(null).forEach { it.eventDetailLoaded(cache) }
            }
            else -> return
        }
        onChange(name)
    }

    /**
     * Told when the page's visitor picks a live session to join (its id, and whether it is the
     * speakers' rehearsal); the event screen opens the session screen for it.
     */
    var onJoinSession: ((String, Boolean) -> Unit)? = null

    /** The page's "join" on a live session (or on its rehearsal, for a speaker). */
    @JavascriptInterface
    fun joinSession(sessionId: String?, rehearsal: Boolean) {
        if (sessionId != null) {
            onJoinSession?.invoke(sessionId, rehearsal)
        }
    }

    /**
     * Fetches the registration forms of the site's ticket container into
     * [AppSession.ticketCustomFormats] (My Leads shows an attendee's answers by the form of type
     * 0); without a container nothing is fetched, and a failed fetch keeps the forms loaded before.
     */
    private fun loadTicketForms(data: SiteMetaData.Data) {
        val container = data.ticketContainerId
        if (container.isNullOrEmpty() || data.portalId.isEmpty()) {
            return
        }
        ApiClient.service().getTicketCustomForms(data.portalId, container, UserSession.getAuthToken())
            .subscribeOn(Schedulers.io())
            .subscribe({ AppSession.getInstance().ticketCustomFormats = it }, { })
    }

    companion object {
        /** The name the bridge has in the page's window. */
        const val NAME = "NativeApp"
        const val SITE_META_DATA = "siteMetaData"
        const val SITE_TEMPLATE = "siteTemplate"
        const val LANGUAGES = "languages"
        const val PLAN_FLAGS = "planFlags"
        const val SITE_CACHE_DATA = "siteCacheData"

        /**
         * Makes the site of [eventId] in [portalId] the open one in [AppSession.siteMetaData],
         * before its page hands over its own meta data; what the page handed over for that same
         * site is kept.
         */
        @JvmStatic
        fun openSite(portalId: String, eventId: String) {
            val session = AppSession.getInstance()
            if (!session.hasSiteMetaData || session.siteMetaData.data.portalId != portalId ||
                session.siteMetaData.data.eventId != eventId
            ) {
                session.siteMetaData = SiteMetaData(SiteMetaData.Data(portalId, eventId))
            }
        }
    }
}
