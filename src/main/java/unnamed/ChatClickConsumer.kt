package unnamed

import com.google.gson.Gson

/**
 * Observes the channel chats of a WMS client and hands each message to [callback] as the JSON
 * text `{"chid", "msg", "time", "sender", "dname", "msgid", "msguid"}` through
 * [ChatCallback.wmsCustomMessage] ("msg" is the message object as sent).
 */
class ChatClickConsumer(val callback: ChatCallback?) : ChatObserver {

    override fun onMessages(
        chid: String?, sender: String?, dname: String?, msg: Any?, msgid: String?, msguid: String?,
        time: String?, nc: Boolean, addinfo: String?
    ) {
        val target = callback ?: return
        val message = LinkedHashMap<String, Any?>()
        message["chid"] = chid
        message["msg"] = msg
        message["time"] = time
        message["sender"] = sender
        message["dname"] = dname
        message["msgid"] = msgid
        message["msguid"] = msguid
        target.wmsCustomMessage(GSON.toJson(message))
    }

    private companion object {
        val GSON = Gson()
    }
}
