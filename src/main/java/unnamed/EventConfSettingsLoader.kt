package unnamed

import com.zoho.backstage.model.onAir.OnAirPreferenceSettings
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the event's conference settings when a live room opens: they are kept as
 * [NetworkTablesStore.confSetting], which the real-time settings updates build on, and applied to
 * [OnAirPreferenceSettings] (chat, polls and participants in sessions; direct chat everywhere).
 * A failed load keeps the settings as they are.
 */
object EventConfSettingsLoader {

    @JvmStatic
    fun load(portalId: String, eventId: String): Disposable =
        ApiClientProvider.api.getEventConfSettings(portalId, eventId, UserSession.getAuthToken())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                val setting = response.eventConfSetting ?: return@subscribe
                NetworkTablesStore.confSetting = setting
                // Conference settings apply to session rooms only; site engagement always.
                if (UserSession.getCurrentModule() == "SESSIONS") {
                    OnAirPreferenceSettings.updateConfSettings(setting.confProtoStr)
                }
                OnAirPreferenceSettings.updateSiteEngagement(setting.siteEngagementProtoStr)
            }, { })
}
