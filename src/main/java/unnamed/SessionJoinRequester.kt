/*
 * Ignores the incoming body and checks the user in to session jSession under pubId, then converts
 * the reply to session details and subscribes to their updates, discarding results and errors.
 */
package unnamed

import okhttp3.ResponseBody

import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse
import kotlin.jvm.internal.Lambda

class SessionJoinRequester(
    val pubId: String,
    val jSession: JoinSessionDetailsResponse
) : Lambda<Unit>(1), Function1<ResponseBody, Unit> {

    override fun invoke(res: ResponseBody) {
        ApiClientProvider.api.checkInMeForSession(
            pubId, UserSession.getAccountId()!!, jSession.id,
            UserSession.getAuthToken()!!, UserSession.getRole()
        ).map { SessionDetailsMapper.convertToSessionDetails(it) }
            .flatMap { SessionErrorHandler.subscribeSessionUpdates(it) }
            .subscribe({ }, { })
    }
}
