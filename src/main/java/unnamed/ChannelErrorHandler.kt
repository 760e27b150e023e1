package unnamed

import com.zoho.backstage.model.EventData
import com.zoho.backstage.model.onAir.ChatsResponse
import io.reactivex.Single

/**
 * Loads the transcript of a chat that was just joined into the chat kept in memory
 * ([NetworkTablesStore.chatMessages], oldest first), so the chat shows its history before the first
 * live message arrives.
 */
object ChannelErrorHandler {
    @JvmStatic
    fun subscribeChatUpdates(chatId: String): Single<ChatsResponse> {
        val event = EventData.getInstance()
        return ApiClientProvider.api
            .getChatTranscript(chatId, event.portalId, event.eventId, null, null, UserSession.getAuthToken())
            .doOnSuccess { response ->
                NetworkTablesStore.chatMessages.clear()
                NetworkTablesStore.chatMessages.addAll(response.chatMessage)
                NetworkTablesStore.chatMessages.sortWith(ChatMessageComparator())
            }
    }
}

/** The booth chat loads its transcript the same way. */
typealias ChatErrorHandler = ChannelErrorHandler
