package unnamed

import okhttp3.ResponseBody

/**
 * Accepts a ResponseBody and does nothing with the result.
 */
internal object SilentResultHandler : Function1<ResponseBody, Unit> {
    override fun invoke(p1: ResponseBody) {
        // empty
    }
}
