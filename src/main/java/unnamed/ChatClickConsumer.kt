package unnamed

import android.util.Log
import com.google.gson.Gson

/**
 * Observes the channel chats of a WMS client and hands each message to [callback] and to the
 * callbacks on the user session's chat droplet as the JSON text `{"chid", "msg", "time", "sender",
 * "dname", "msgid", "msguid"}` through [ChatCallback.wmsCustomMessage] ("msg" is the message
 * object as sent).
 */
class ChatClickConsumer(val callback: ChatCallback?) : ChatObserver {

    override fun onMessages(
        chid: String?, sender: String?, dname: String?, msg: Any?, msgid: String?, msguid: String?,
        time: String?, nc: Boolean, addinfo: String?
    ) {
        val message = LinkedHashMap<String, Any?>()
        message["chid"] = chid
        message["msg"] = msg
        message["time"] = time
        message["sender"] = sender
        message["dname"] = dname
        message["msgid"] = msgid
        message["msguid"] = msguid
        val text = GSON.toJson(message)
        for (target in chatCallbacks(callback)) {
            // Several consumers on one client may lead to the same callback (its own and the
            // droplet's); each message reaches it once.
            if (msgid != null && !firstDelivery(msgid, target)) continue
            // One callback that fails does not keep the message from the others.
            try {
                target.wmsCustomMessage(text)
            } catch (e: Exception) {
                Log.e("WMSLibrary", Log.getStackTraceString(e))
            }
        }
    }

    private companion object {
        val GSON = Gson()

        /** The last messages delivered, as "msgid/callback", oldest first. */
        val delivered = LinkedHashSet<String>()

        fun firstDelivery(msgid: String, target: ChatCallback): Boolean = synchronized(delivered) {
            val added = delivered.add(msgid + "/" + System.identityHashCode(target))
            if (delivered.size > 200) delivered.remove(delivered.first())
            added
        }
    }
}
