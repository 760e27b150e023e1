package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import okhttp3.ResponseBody

/**
 * The server took the user's [reaction]: the reactions panel's [onSuccess] runs. The emoji itself
 * floats up when the room's message about it arrives (MessageUiTask 2), as for everyone's.
 */
class ReactionResultTask(
    private val response: ResponseBody?,
    private val reaction: String,
    private val activity: UnifiedSessionJoinActivity,
    private val onSuccess: () -> Unit
) : Runnable {

    override fun run() {
        response?.close()
        onSuccess()
    }
}
