/*
 * Stores the received conference settings in NetworkTablesStore, applies their encoded strings to
 * OnAirPreferenceSettings, then hands the same settings to callback.
 */
package unnamed

import com.zoho.backstage.model.onAir.EventConferenceSettingsResponse
import com.zoho.backstage.model.onAir.OnAirPreferenceSettings
import kotlin.jvm.internal.Lambda

class ConferenceSettingsSaver(val callback: BoothCallback) : Lambda<Unit>(1),
    Function1<EventConferenceSettingsResponse, Unit> {
    override fun invoke(res: EventConferenceSettingsResponse) {
        val confSetting = res.eventConfSetting
        NetworkTablesStore.confSetting = confSetting

        // Conference settings are applied only while the module is SESSIONS, but site engagement
        // is always applied; a null setting is passed on as null.
        if (UserSession.getCurrentModule() == "SESSIONS") {
            OnAirPreferenceSettings.updateConfSettings(confSetting?.confProtoStr)
        }

        OnAirPreferenceSettings.updateSiteEngagement(confSetting?.siteEngagementProtoStr)

        callback.onConfigLoaded(res.eventConfSetting)
    }
}
