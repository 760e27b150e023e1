/*
 * Shows an audio stream that joined the mixed room in the activity's member list, then refreshes
 * the adapter and layout; codes other than 22 do nothing.
 */
package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.model.onAir.RoomUserData

/** A member's audio stream joined the mixed room ([code] 22): its card shows it. */
class AudioStreamUiTask(
    private val activity: UnifiedSessionJoinActivity,
    private val stream: AudioStream,
    private val code: Int
) : Runnable {

    override fun run() {
        if (code != 22) return
        // Keeps one stream per timestamp, so a repeated join adds no duplicate.
        if (activity.audioStreams.none { it.timestamp == stream.timestamp }) {
            activity.audioStreams.add(stream)
        }
        activity.upsertRoomUser(RoomUserData(null, stream.timestamp, stream))
        activity.remoteMembersAdapter.notifyDataSetChanged()
        activity.refreshMemberLayout()
    }
}
