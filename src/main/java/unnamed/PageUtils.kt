package unnamed

import com.zoho.backstage.model.site.Links
import com.zoho.backstage.model.site.Pages

/** Lookups over the event site's pages ([AppSession.siteTemplate]). */
object PageUtils {

    /** The navbar link that opens [page] (its page id is the page's name), or null. */
    @JvmStatic
    fun getNavLink(page: Pages): Links? =
        AppSession.getInstance().siteTemplate?.navbar?.links?.firstOrNull { it.link?.linkProps?.pageId == page.name }
}
