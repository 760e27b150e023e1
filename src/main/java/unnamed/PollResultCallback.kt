package unnamed

import com.zoho.backstage.activity.SessionJoinActivity
import okhttp3.ResponseBody

/**
 * The results of a closed stage poll arrived for the old session screen: they go on to the
 * screen's UI thread, where the results dialog opens.
 */
class PollResultCallback(private val activity: SessionJoinActivity) : (String, ResponseBody) -> Unit {

    override fun invoke(pollId: String, results: ResponseBody) {
        JoinSessionLambda(activity, pollId).invoke(results)
    }
}
