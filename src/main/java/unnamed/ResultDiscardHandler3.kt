/*
 * No-op consumer for a completed call's response body.
 */
package unnamed

import okhttp3.ResponseBody

internal object ResultDiscardHandler3 : (ResponseBody?) -> Unit {
    override fun invoke(responseWrapper: ResponseBody?) {}
}
