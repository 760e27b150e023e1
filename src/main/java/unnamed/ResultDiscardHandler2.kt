/*
 * Accepts any response body, or null, and does nothing.
 */
package unnamed

import okhttp3.ResponseBody

internal object ResultDiscardHandler2 : (ResponseBody?) -> Unit {
    override fun invoke(responseWrapper: ResponseBody?) {}
}
