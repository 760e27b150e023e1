/*
 * Applies the current session's conference-room settings by the same steps used for network
 * tables, but matches on the saved session id. The decoded Base64 ConfRoomSettings proto still
 * writes its background into NetworkTablesStore, and settingsCallback runs only when a matching
 * session is found.
 */
package unnamed

import android.util.Base64
import com.zoho.backstage.model.onAir.confSetting.SessionsConfSettingResponse
import com.zoho.eventz.proto.conf.ConfRoomSettings

internal class SessionSettingsHandler(
    private val settingsCallback: SettingsCallback
) : (SessionsConfSettingResponse?) -> Unit {
    override fun invoke(sessionsConfSettingResponse: SessionsConfSettingResponse?) {
        if (!sessionsConfSettingResponse?.sessions.isNullOrEmpty()) {
            val sessionSettings = sessionsConfSettingResponse?.sessions?.firstOrNull {
                it.id == UserSession.prefs.getSessionId()
            }
            if (sessionSettings != null) {
                val settingsProto = Base64.decode(sessionSettings.confRoomSettingsProto, Base64.DEFAULT)
                    .let { ConfRoomSettings.ADAPTER.decode(it) }
                
                // A built-in background nulls backgroundImageId. Otherwise the image's dbId is
                // stored and builtInBackground is left as it was.
                if (settingsProto.builtInBackground == null) {
                    NetworkTablesStore.backgroundImageId = settingsProto.background.image.dbId
                } else {
                    NetworkTablesStore.backgroundImageId = null
                    NetworkTablesStore.builtInBackground = settingsProto.builtInBackground
                }
                settingsCallback.onSettingsApplied()
            }
        }
    }
}
