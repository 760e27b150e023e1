package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.zoho.backstage.PortalApplication

/**
 * Whether the device is online, and the message shown when it is not.
 */
object NetworkUtil {

    /** True when the active network reaches the internet; a null context uses the app's. */
    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        val manager = (context ?: PortalApplication.getInstance())
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Shows a short message with the given text. */
    @JvmStatic
    fun showSnackMessage(@StringRes resId: Int) {
        Toast.makeText(PortalApplication.getInstance(), resId, Toast.LENGTH_SHORT).show()
    }

    /** A localized label's plain text, its HTML markup read. */
    @JvmStatic
    fun formatText(text: String): String =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}
