package unnamed

import com.zoho.backstage.model.onAir.SessionRoomChatResponse

/**
 * Picks the WMS chat id out of a room's chat channel (a network table's or a booth's), the id its
 * messages and transcript go by.
 */
object ChannelMapper {
    @JvmStatic
    fun selectChatRoom(response: SessionRoomChatResponse): String = response.privateChannel.wmsChatId

    /** [ChatRoomMapper]'s name for [selectChatRoom]. */
    @JvmStatic
    fun initProcess(response: SessionRoomChatResponse): String = selectChatRoom(response)
}

/** The booth chat's channel is read the same way as a network table's. */
typealias ChatRoomMapper = ChannelMapper

