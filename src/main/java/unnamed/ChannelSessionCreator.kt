/*
 * Handles a session-room chat response by saving its private chat id in UserSession and publishing
 * a ChatChannel built from that id, pubId and exName to ccb.
 */
package unnamed

import com.zoho.backstage.model.onAir.SessionRoomChatResponse
import com.zoho.backstage.model.web.channel.ChatChannel
import com.zoho.backstage.model.web.channel.ChatData
import kotlin.jvm.internal.Lambda

class ChannelSessionCreator(
    val pubId: String,
    val exName: String,
    val ccb: ChatCallback,
    val cid: String
) : Lambda<Unit>(1), Function1<SessionRoomChatResponse, Unit> {

    override fun invoke(res: SessionRoomChatResponse) {
        UserSession.setChatId(res.privateChannel.wmsChatId)
        val msg = ChatChannel(
            "", "",
            ChatData(res.privateChannel.wmsChatId, pubId, exName, true)
        )
        ChatPublisher.publishMessage(msg, ccb)
        // Starts only after publishing: selectChatRoom's result feeds subscribeChatUpdates, and
        // the success and error callbacks both do nothing.
        ApiClientProvider.api.getNetworkTableChat(exName, cid, UserSession.getRole())
            .map { ChannelMapper.selectChatRoom(it) }
            .flatMap { ChannelErrorHandler.subscribeChatUpdates(it) }
            .subscribe({ }, { })
    }
}
