package unnamed

import com.zoho.backstage.model.web.channel.ChatChannel

/**
 * Hands a chat channel that was just joined (its WMS chat id, module id and name) to the screen that
 * asked for it, through [ChatCallback.chatChannel]; the screen opens or binds the chat.
 */
object ChatPublisher {
    @JvmStatic
    fun publishMessage(channel: ChatChannel, callback: ChatCallback) {
        callback.chatChannel(channel)
    }
}
