package unnamed

import okhttp3.ResponseBody

/** The results handler of a poll opened where nothing shows its results: it drops them. */
object PollResultIgnorer : (String, ResponseBody) -> Unit {

    override fun invoke(pollId: String, results: ResponseBody) {
    }
}
