package unnamed

import com.zoho.backstage.activity.QuestionsActivity
import okhttp3.ResponseBody

/**
 * The results of the poll [pollId] arrived for the questions screen: the results dialog opens on
 * the UI thread.
 */
class PollResultsLoadedAction(
    private val activity: QuestionsActivity,
    private val pollId: String,
) : (ResponseBody) -> Unit {

    override fun invoke(results: ResponseBody) {
        activity.runOnUiThread(DispatchRunnable8(results, pollId, activity, 3))
    }
}
