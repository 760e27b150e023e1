/*
 * Handles a direct chats response by sending a join-all-chat request for the event with the
 * current session id, then storing the returned chats. The request's result is ignored, and its
 * errors only go to ErrorLogger.
 */
package unnamed

import com.zoho.backstage.model.onAir.DirectChatsResponse

internal class DirectChatsSender(
    private val portalId: String,
    private val eventId: String,
    private val chatsStore: DirectChatDao
) : Function1<DirectChatsResponse, Unit> {
    override fun invoke(p1: DirectChatsResponse) {
        val prefs = UserSession
        val chatInfo = jsonObjectOf(
            Pair("event", eventId),
            Pair("sid", prefs.getSessionId())
        )
        val body = jsonObjectOf(Pair("chatInfo", chatInfo))
        ApiClientProvider.get()
            .joinAllChat(portalId, ActivityUtils.toRequestBody(body), prefs.getAuthToken())
            .doOnError { ErrorLogger.INSTANCE.invoke(it) }
            .subscribe()
        // The chats are inserted without depending on the join request's outcome.
        chatsStore.insertAll(p1.directChats)
    }
}
