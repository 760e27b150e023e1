/*
 * Saves the response's private chat id, publishes a ChatChannel built from it with eid and sName
 * to cb, then reads the event name for eid from the database and starts on-air default observation
 * for that chat id.
 */
package unnamed

import com.zoho.backstage.model.onAir.SessionRoomChatResponse
import com.zoho.backstage.model.web.channel.ChatChannel
import com.zoho.backstage.model.web.channel.ChatData
import com.zoho.backstage.room.BackstageDatabase
import kotlin.jvm.internal.Lambda

class PrivateChatSessionCreator(
    val eid: String, val sName: String, val cb: ChatCallback
) : Lambda<Unit>(1), Function1<SessionRoomChatResponse, Unit> {

    override fun invoke(res: SessionRoomChatResponse) {
        UserSession.setChatId(res.privateChannel.wmsChatId)
        val msg = ChatChannel(
            "", "",
            ChatData(res.privateChannel.wmsChatId, eid, sName, true)
        )
        ChatPublisher.publishMessage(msg, cb)
        val pName = BackstageDatabase.getInstance().eventDao().getEventName(eid)
        EventRepository.observeOnAirDefaults(res.privateChannel.wmsChatId, pName)
    }
}
