package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import okhttp3.ResponseBody

/**
 * The results of a closed stage poll arrived for the session screen: the stage display closes and
 * the results dialog opens, on the UI thread.
 */
class PollResultReceiver(private val activity: UnifiedSessionJoinActivity) : (String, ResponseBody) -> Unit {

    override fun invoke(pollId: String, results: ResponseBody) {
        activity.runOnUiThread(DispatchRunnable8(results, pollId, activity, 5))
    }
}
