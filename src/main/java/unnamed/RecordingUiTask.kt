package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/** The recording label ([code] 1) shows while the room is [recording]. */
class RecordingUiTask(
    private val activity: UnifiedSessionJoinActivity,
    private val recording: Boolean,
    private val code: Int
) : Runnable {

    override fun run() {
        if (code != 1) return
        val label = activity.baseBinding.activitySessionJoinRecordingTv
        if (recording) ViewVisibility.show(label) else ViewVisibility.hide(label)
    }
}
