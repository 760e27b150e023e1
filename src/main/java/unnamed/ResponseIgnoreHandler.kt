/*
 * Response callback that accepts a ResponseBody and does not read it.
 */
package unnamed

import okhttp3.ResponseBody

internal object ResponseIgnoreHandler:Function1<ResponseBody, Unit> {
    override fun invoke(p1: ResponseBody) {
        val actions = EventRepository.OnAirActions
    }
}
