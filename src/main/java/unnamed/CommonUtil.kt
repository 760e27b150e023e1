package unnamed

import android.os.Build
import com.zoho.backstage.PortalApplication
import org.json.JSONObject

/**
 * Describes this client (platform, OS version, device, app version) to the server, for messages
 * that travel outside the usual request headers.
 */
class CommonUtil private constructor() {

    /** Adds the client's details to [message]. */
    fun addClientDetails(message: JSONObject) {
        val app = PortalApplication.getInstance()
        val versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        message.put("os", "android")
        message.put("osVersion", Build.VERSION.RELEASE)
        message.put("device", Build.MODEL)
        message.put("appVersion", versionName)
    }

    companion object {
        private val instance = CommonUtil()

        @JvmStatic
        fun getInstance(): CommonUtil = instance
    }
}
