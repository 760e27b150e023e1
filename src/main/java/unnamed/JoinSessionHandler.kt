/*
 * When the call completes, ignores the body and joins the session room using the captured details.
 */
package unnamed

import okhttp3.ResponseBody

import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse

internal class JoinSessionHandler(
    private val portalId: String,
    private val response: JoinSessionDetailsResponse
) : (ResponseBody?) -> Unit {
    override fun invoke(responseWrapper: ResponseBody?) {
        EventRepository.joinSessionRoom(portalId, response)
    }
}
