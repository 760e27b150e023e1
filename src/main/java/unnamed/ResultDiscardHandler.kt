/*
 * Success callback that ignores the response body, null included.
 */
package unnamed

import okhttp3.ResponseBody

internal object ResultDiscardHandler : (ResponseBody?) -> Unit {
    override fun invoke(responseWrapper: ResponseBody?) {}
}
