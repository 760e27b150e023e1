package unnamed

import android.app.Activity
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.widget.Toast
import com.zoho.backstage.PortalApplication
import io.reactivex.Single
import retrofit2.HttpException

/** Checks of the device's state (network, audio outputs) that the live screens make before acting. */
object DeviceChecks {

    /**
     * Emits true when the device is online; otherwise fails with [NoNetworkException], telling the
     * user [message] first when there is one.
     */
    @JvmStatic
    fun ensureOnline(context: Context, message: String?): Single<Boolean> = Single.fromCallable {
        if (!NetworkUtil.isConnected(context)) {
            if (message != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            throw NoNetworkException()
        }
        true
    }

    /**
     * Tells the user about a failed server call ([HttpException]: the server's status message);
     * true when [error] was such a call and has been reported.
     */
    @JvmStatic
    fun handleApiError(activity: Activity, error: Throwable): Boolean {
        if (error !is HttpException) return false
        Toast.makeText(activity, error.message(), Toast.LENGTH_SHORT).show()
        return true
    }

    /** True when a headset (wired, USB or Bluetooth) is connected for audio output. */
    @JvmStatic
    fun hasHeadset(): Boolean {
        val audio = PortalApplication.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audio.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
            it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                it.type == AudioDeviceInfo.TYPE_USB_HEADSET ||
                it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        }
    }
}
