/*
 * Handles one batch of chat messages for a session. A reset on a fresh load empties the shared
 * NetworkTablesStore.chatMessages list. A fresh load then appends the batch and keeps the list
 * sorted. Every non-empty batch is passed to onMessages, and observation then restarts from its
 * newest entry.
 */
package unnamed

import com.zoho.backstage.model.onAir.ChatsResponse
import com.zoho.backstage.model.onAir.Msg

internal class ChatsResponseHandler(
    private val reset: Boolean,
    private val isLoadMore: Boolean,
    private val onMessages: (List<Msg>) -> Unit,
    private val portalId: String,
    private val sessionId: String
) : (ChatsResponse) -> Unit {
    override fun invoke(chatsResponse: ChatsResponse) {
        if (reset && !isLoadMore) {
            NetworkTablesStore.chatMessages.clear()
        }
        if (chatsResponse.chatMessage.isNotEmpty()) {
            // When loading more, the shared list is neither appended to nor re-sorted. The batch
            // reaches only the callback.
            if (!isLoadMore) {
                NetworkTablesStore.chatMessages.addAll(chatsResponse.chatMessage)
                NetworkTablesStore.chatMessages.sortWith(ChatMessageComparator())
            }
            onMessages(chatsResponse.chatMessage)
            // The last message's time and msgid become the cursor for the next observation. An
            // empty batch skips both the callback and this follow-up.
            chatsResponse.chatMessage.lastOrNull()?.let { msg ->
                EventRepository.observeChatMessages(
                    portalId = portalId,
                    sessionId = sessionId,
                    shouldRestartOnDisconnect = false,
                    lastMessageTime = msg.time,
                    lastMessageId = msg.msgid,
                    isLoadMore = isLoadMore,
                    onMessages = onMessages
                )
            }
        }
    }
}
