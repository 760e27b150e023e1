package unnamed

import okhttp3.ResponseBody

/**
 * Success callback that takes a ResponseBody and discards it unread.
 */
internal object EmptyResultHandler : Function1<ResponseBody, Unit> {
    override fun invoke(p1: ResponseBody) {
        // empty
    }
}
