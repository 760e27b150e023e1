package unnamed

import com.google.gson.JsonObject
import com.zoho.backstage.model.loginSetting.EventLoginSetting
import com.zoho.backstage.model.loginSetting.SigninModalProps
import com.zoho.backstage.model.networkResponse.Meta
import com.zoho.backstage.model.site.Languages
import com.zoho.backstage.model.site.SiteMetaData
import com.zoho.backstage.model.site.SiteTemplate
import com.zoho.backstage.model.web.onAir.PlanFlagsResponse
import com.zoho.backstage.model.web.siteCacheData.SiteCacheData
import com.zoho.eventz.proto.form.CustomFormFormats

/**
 * What the app has loaded about the open portal and event, in memory for the whole app: the
 * events meta of the portal's event list, the site's template, languages, meta and cached data,
 * the event's sign-in settings, plan flags, form formats and time, and the user's form data.
 */
class AppSession private constructor() {

    @JvmField
    var eventsMeta: Meta? = null

    /** The plan's feature flags; read only after the event's details have set them. */
    lateinit var planFlags: PlanFlagsResponse

    lateinit var ticketCustomFormats: CustomFormFormats

    @JvmField
    var formats: CustomFormFormats? = null

    /** The user's answers to the event's first registration form, as the server sent them. */
    @JvmField
    var formData: JsonObject? = null

    @JvmField
    var siteTemplate: SiteTemplate? = null

    @JvmField
    var languages: List<Languages>? = null

    lateinit var siteMetaData: SiteMetaData

    @JvmField
    var siteCacheData: SiteCacheData? = null

    @JvmField
    var signinModalProps: SigninModalProps? = null

    @JvmField
    var eventLoginSetting: EventLoginSetting? = null

    /** The event's time zone id. */
    @JvmField
    var timeZone: String? = null

    /** The server's time when the event was loaded, in milliseconds. */
    @JvmField
    var currentTime: Long = 0L

    companion object {
        private val instance = AppSession()

        @JvmStatic
        fun getInstance(): AppSession = instance
    }

    /** True once [siteMetaData] has been set. */
    val hasSiteMetaData: Boolean
        get() = this::siteMetaData.isInitialized
}
