package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/** The room's recording moved to [state] (1: recording, inferred): the app state and label follow. */
class RecordingStateTask(private val state: Int, private val activity: UnifiedSessionJoinActivity) : Runnable {

    override fun run() {
        val recording = state == RECORDING
        UserSession.setRecording(recording)
        RecordingUiTask(activity, recording, 1).run()
    }

    private companion object {
        const val RECORDING = 1
    }
}
