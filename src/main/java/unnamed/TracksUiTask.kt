package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * The user's own tracks are known ([code] 0): the mic and camera switches follow what they send,
 * the server is told the media states (video 0 at a table without video) and the buttons follow.
 */
class TracksUiTask(
    private val activity: UnifiedSessionJoinActivity,
    private val tracks: List<MediaTrack>,
    private val code: Int
) : Runnable {

    override fun run() {
        if (code != 0) return
        ViewVisibility.hide(activity.baseBinding.activitySessionJoinAudioPb)
        ViewVisibility.hide(activity.baseBinding.activitySessionJoinVideoPb)
        for (track in tracks) {
            when (track.type) {
                is MediaTrack.Type.Audio -> activity.micOn = track.type.isActive
                is MediaTrack.Type.Video -> activity.cameraOn = track.type.isActive
            }
        }
        activity.audioState = mediaState(activity.audioAllowed, activity.micOn)
        activity.videoState = mediaState(activity.videoAllowed, activity.cameraOn)
        val table = activity.networkTable
        if (table != null && !table.isSupportVideo) {
            activity.videoState = 0
        }
        activity.updateMediaState(activity.audioState, activity.videoState)
        activity.updateMediaControls()
    }

    /** -1 for a medium that is not allowed, else on or off. */
    private fun mediaState(allowed: Boolean, on: Boolean): Int = when {
        !allowed -> -1
        on -> OnAirConstants.MEDIA_ON
        else -> OnAirConstants.MEDIA_OFF
    }
}
