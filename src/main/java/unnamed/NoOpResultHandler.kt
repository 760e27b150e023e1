package unnamed

import okhttp3.ResponseBody

/**
 * Fits a success slot taking a ResponseBody; does no work.
 */
internal object NoOpResultHandler : Function1<ResponseBody, Unit> {
    override fun invoke(p1: ResponseBody) {
        // empty — discards the result
    }
}
