/*
 * Finds the exhibitor entry whose id equals the current user id, decodes its Base64 room-settings
 * proto and records the room background in NetworkTablesStore as either a built-in background or
 * an image id.
 */
package unnamed

import android.util.Base64
import com.zoho.backstage.model.onAir.confSetting.ExhibitorConfSettingResponse
import com.zoho.eventz.proto.conf.ConfRoomSettings
import kotlin.jvm.internal.Lambda

object ExhibitorConfSettingsLoader : Lambda<Unit>(1), Function1<ExhibitorConfSettingResponse?, Unit> {
    override fun invoke(conf: ExhibitorConfSettingResponse?) {
        if (conf != null) {
            // A null response, a null or empty exhibitor list, or no matching entry leaves the
            // stored background unchanged.
            if (!conf.exhibitors.isNullOrEmpty()) {
                // Applies the room background of the current user's exhibitor entry
                val exhibitor = conf.exhibitors?.find { it.id == UserSession.getUserId() }
                if (exhibitor != null) {
                    val data = Base64.decode(exhibitor.confRoomSettingsProto, Base64.DEFAULT)
                    val confData = ConfRoomSettings.ADAPTER.decode(data)
                    NetworkTablesStore.builtInBackground = confData.builtInBackground
                    if (confData.builtInBackground == null) {
                        NetworkTablesStore.backgroundImageId = confData.background.image.dbId
                    } else {
                        NetworkTablesStore.backgroundImageId = null
                        NetworkTablesStore.builtInBackground = confData.builtInBackground
                    }
                }
            }
        }
    }
}
