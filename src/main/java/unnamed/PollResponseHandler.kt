package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import okhttp3.ResponseBody

/**
 * The results of the poll [pollId] arrived for the session screen: the stage display closes and
 * the results dialog opens, on the UI thread.
 */
class PollResponseHandler(
    private val activity: UnifiedSessionJoinActivity,
    private val pollId: String,
) : (ResponseBody) -> Unit {

    override fun invoke(results: ResponseBody) {
        activity.runOnUiThread(DispatchRunnable8(results, pollId, activity, 5))
    }
}
