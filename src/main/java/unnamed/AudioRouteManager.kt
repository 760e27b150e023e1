package unnamed

import android.content.Context
import android.media.AudioManager
import com.zoho.backstage.PortalApplication

/**
 * Routes the call audio of a live room: once started, audio is in communication mode and goes to
 * the headset when one is connected, else to the speaker.
 */
object AudioRouteManager {

    private var started = false

    @JvmStatic
    fun isStarted(): Boolean = started

    @JvmStatic
    fun start() {
        val audio = PortalApplication.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.mode = AudioManager.MODE_IN_COMMUNICATION
        audio.isSpeakerphoneOn = !DeviceChecks.hasHeadset()
        started = true
    }
}
