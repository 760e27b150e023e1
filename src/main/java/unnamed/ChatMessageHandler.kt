package unnamed

import android.util.Log
import com.google.gson.Gson
import java.util.Hashtable

/**
 * Passes the app's WMS messages to [listener] and to the callbacks on the user session's chat
 * droplet.
 *
 * App messages are product messages (mtype `MessageTypes.code(3)`, or any other type whose msg is
 * an envelope): `{sId, module, msg: "<JSON string>", id: "<int>"}`. The module picks the callback:
 * [SESSION] → sessionBasedWmsMessage, [EVENT] → eventBasedChatMessages, [EXHIBITOR] →
 * exhibitorBasedWmsMessage, [NETWORK_TABLE] → networkTableUpdate, [PROFILE] →
 * sessionPublishProfile, [REPUBLISH] → republishedEvent, [GALLERY] → galleryData(msg); other
 * modules are dropped. Custom messages (`{type, data}`) go to wmsCustomMessage as JSON text.
 */
class ChatMessageHandler(private val listener: ChatCallback?) : WmsEventListener {

    override fun onRaw(msg: Any?) {}

    override fun onProduct(product: Product?, msg: Any?) {
        dispatch(msg)
    }

    override fun onProductMessage(
        product: Product?, msg: Any?, url: String?, urlString: String?, category: String?, sender: String?,
        attachments: Any?, params: String?, id: String?, displayName: String?, orgs: String?, groups: String?
    ) {
    }

    override fun onCustom(type: String?, data: Any?) {
        val text = when (data) {
            null -> return
            is String -> data
            else -> GSON.toJson(data)
        }
        for (callback in callbacks()) {
            try {
                callback.wmsCustomMessage(text)
            } catch (e: Exception) {
                Log.e("WMSLibrary", Log.getStackTraceString(e))
            }
        }
    }

    override fun onMessage(mtype: Int, msg: Any?) {
        dispatch(msg)
    }

    private fun dispatch(msg: Any?) {
        val envelope = msg as? Hashtable<*, *> ?: return
        val module = envelope["module"] as? String ?: return
        val message = Hashtable<String, String>()
        for ((key, value) in envelope) {
            if (key is String && value != null) {
                message[key] = value as? String ?: GSON.toJson(value)
            }
        }
        for (callback in callbacks()) {
            // One callback that fails does not keep the message from the others.
            try {
                when (module) {
                    SESSION -> callback.sessionBasedWmsMessage(message)
                    EVENT -> callback.eventBasedChatMessages(message)
                    EXHIBITOR -> callback.exhibitorBasedWmsMessage(message)
                    NETWORK_TABLE -> callback.networkTableUpdate(message)
                    PROFILE -> callback.sessionPublishProfile(message)
                    REPUBLISH -> callback.republishedEvent()
                    GALLERY -> callback.galleryData(message["msg"] ?: "")
                }
            } catch (e: Exception) {
                Log.e("WMSLibrary", Log.getStackTraceString(e))
            }
        }
    }

    /** The listener and the live callbacks of the chat droplet, each once. */
    private fun callbacks(): List<ChatCallback> = chatCallbacks(listener)

    companion object {
        const val SESSION = "session"
        const val EVENT = "event"
        const val EXHIBITOR = "exhibitor"
        const val NETWORK_TABLE = "networkTable"
        const val PROFILE = "profile"
        const val REPUBLISH = "republish"
        const val GALLERY = "gallery"

        private val GSON = Gson()
    }
}
