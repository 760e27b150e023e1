package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/** A member's audio stream changed (muted or unmuted, [code] 15): its card follows. */
class StreamUiTask(
    private val activity: UnifiedSessionJoinActivity,
    private val stream: AudioStream,
    private val code: Int
) : Runnable {

    override fun run() {
        if (code != 15) return
        val index = activity.audioStreams.indexOfFirst { it.timestamp == stream.timestamp }
        if (index >= 0) activity.audioStreams[index] = stream else activity.audioStreams.add(stream)
        activity.remoteMembersAdapter.notifyDataSetChanged()
    }
}
