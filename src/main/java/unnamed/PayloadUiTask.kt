package unnamed

import android.os.Bundle
import android.view.View
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import java.util.Hashtable

/**
 * A session-screen update that carries a view or a room message; [code]: 16 the camera button
 * (the view) was tapped, 17 a question was put on the stage (the message): it shows in
 * the question pop-up.
 */
class PayloadUiTask(private val first: Any, private val second: Any, private val code: Int) : Runnable {

    override fun run() {
        when (code) {
            16 -> switchCamera(second as UnifiedSessionJoinActivity)
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val message = second as Hashtable<String, String>
                val activity = first as UnifiedSessionJoinActivity
                val fragment = QuestionProjectorFragment()
                fragment.arguments = Bundle().apply { putString("question", message["msg"].toString()) }
                activity.refreshPreview()
                fragment.configure()
                fragment.show(activity.supportFragmentManager, "QuestionProjectorFragment")
            }
        }
    }

    /** The camera turns on or off where video is allowed; the server is told. */
    private fun switchCamera(activity: UnifiedSessionJoinActivity) {
        if (!activity.videoAllowed) {
            return
        }
        activity.cameraOn = !activity.cameraOn
        ViewVisibility.show(activity.baseBinding.activitySessionJoinVideoPb)
        ConferenceSession.setMedia(activity.audioAllowed && activity.micOn, activity.cameraOn)
        activity.videoState = if (activity.cameraOn) OnAirConstants.MEDIA_ON else OnAirConstants.MEDIA_OFF
        activity.updateMediaState(activity.audioState, activity.videoState)
        ViewVisibility.hide(activity.baseBinding.activitySessionJoinVideoPb)
        activity.updateMediaControls()
    }
}
