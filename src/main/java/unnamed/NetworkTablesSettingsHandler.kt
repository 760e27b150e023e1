/*
 * Applies the stored network table's conference-room settings. It finds the entry whose id matches
 * the saved table id and decodes its Base64 protobuf with ConfRoomSettings.ADAPTER. It records the
 * background in NetworkTablesStore, then notifies settingsCallback.
 */
package unnamed

import android.util.Base64
import com.zoho.backstage.model.onAir.confSetting.NetWorkTableConfSettingResponse
import com.zoho.eventz.proto.conf.ConfRoomSettings

internal class NetworkTablesSettingsHandler(
    private val settingsCallback: SettingsCallback
) : (NetWorkTableConfSettingResponse?) -> Unit {
    override fun invoke(networkTableConfSettingResponse: NetWorkTableConfSettingResponse?) {
        // A null response, an empty list, or no matching id all do nothing, so the callback runs
        // only after a background is stored.
        if (!networkTableConfSettingResponse?.networkTables.isNullOrEmpty()) {
            val networkTableSettings = networkTableConfSettingResponse?.networkTables?.firstOrNull {
                it.id == UserSession.prefs.getNetworkTableId()
            }
            if (networkTableSettings != null) {
                val settingsProto = Base64.decode(networkTableSettings.confRoomSettingsProto, Base64.DEFAULT)
                    .let { ConfRoomSettings.ADAPTER.decode(it) }
                
                // A built-in background clears backgroundImageId so only one source is set.
                // Otherwise the image dbId is stored and builtInBackground keeps its earlier
                // value.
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
