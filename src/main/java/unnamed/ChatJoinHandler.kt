package unnamed

import com.zoho.backstage.model.onAir.SessionRoomChatResponse
import io.reactivex.functions.Consumer

/**
 * Takes the answer to joining a room's chat (a session room's, a booth's or a network table's):
 * the channel's WMS chat id becomes the session's chat id, the channel's transcript is loaded into
 * the chat kept in memory and [listener] gets its messages; a failed join or load ends the chat
 * for [listener].
 */
class ChatJoinHandler(private val listener: ChatListener) : Consumer<SessionRoomChatResponse> {

    override fun accept(response: SessionRoomChatResponse) {
        val chatId = ChannelMapper.selectChatRoom(response)
        UserSession.setChatId(chatId)
        ChannelErrorHandler.subscribeChatUpdates(chatId)
            .subscribe({ listener.onMessagesReceived(it.chatMessage) }, { listener.onChatEnded() })
    }

}
