package unnamed

import okhttp3.ResponseBody

/**
 * Success callback that takes a ResponseBody and does nothing with it.
 */
internal object VoidResultHandler : Function1<ResponseBody, Unit> {
    override fun invoke(p1: ResponseBody) {
        // empty
    }
}
