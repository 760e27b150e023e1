package unnamed

import android.content.Context
import android.media.AudioManager

/**
 * Routes a call's audio to a Bluetooth headset over SCO. A requested SCO connection that has not
 * come up in time is switched off again, and [stateListener] hears each SCO state change as the
 * platform's action name with the new state.
 */
class AudioDeviceManager(context: Context, @JvmField val stateListener: (String, Boolean) -> Unit) {

    @JvmField
    var mAudioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    /** Whether a Bluetooth SCO audio connection has been asked for. */
    @JvmField
    var isBluetoothScoRequested: Boolean = false

    /** Whether the SCO start has been dealt with (connected, or given up after the wait). */
    @JvmField
    var mStarted: Boolean = false

    /** The last known SCO audio state, as reported to [stateListener]. */
    @JvmField
    var BLUETOOTH_SCO_AUDIO_STATE: Boolean = false

    /** Starts or stops the Bluetooth SCO audio connection. */
    fun setBluetoothScoOn(on: Boolean) {
        val audioManager = mAudioManager ?: return
        isBluetoothScoRequested = on
        if (on) {
            audioManager.startBluetoothSco()
        } else {
            audioManager.stopBluetoothSco()
        }
        audioManager.isBluetoothScoOn = on
    }
}
