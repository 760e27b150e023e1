package unnamed

import android.os.SystemClock
import android.text.format.DateUtils
import android.widget.Chronometer
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/** The session timer shows the time since the session started, hours included past the first. */
class ChronometerTicker(private val activity: UnifiedSessionJoinActivity) : Chronometer.OnChronometerTickListener {

    override fun onChronometerTick(chronometer: Chronometer) {
        chronometer.text = DateUtils.formatElapsedTime((SystemClock.elapsedRealtime() - chronometer.base) / 1000)
    }
}
