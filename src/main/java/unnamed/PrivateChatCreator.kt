/*
 * Handles a new private chat with exhibitor exName by saving its chat id, publishing a ChatChannel
 * with that id, pubId and exName to ccb, then loading the exhibitor chat and subscribing to its
 * updates.
 */
package unnamed

import com.zoho.backstage.model.onAir.SessionRoomChatResponse
import com.zoho.backstage.model.web.channel.ChatChannel
import com.zoho.backstage.model.web.channel.ChatData
import kotlin.jvm.internal.Lambda

class PrivateChatCreator(
    val pubId: String,
    val exName: String,
    val ccb: ChatCallback
) : Lambda<Unit>(1), Function1<SessionRoomChatResponse, Unit> {

    override fun invoke(res: SessionRoomChatResponse) {
        UserSession.setChatId(res.privateChannel.wmsChatId)
        val msg = ChatChannel(
            "", "",
            ChatData(res.privateChannel.wmsChatId, pubId, exName, true)
        )
        ChatPublisher.publishMessage(msg, ccb)
        // The account id and auth token must be non-null here, or the !! throws after the channel
        // has already been published.
        ApiClientProvider.api.getExhibitorChat(
            exName, UserSession.getAccountId()!!, UserSession.getAuthToken()!!,
            UserSession.getRole()
        ).map { ChatRoomMapper.initProcess(it) }
            .flatMap { ChatErrorHandler.subscribeChatUpdates(it) }
            .subscribe({ }, { })
    }
}
