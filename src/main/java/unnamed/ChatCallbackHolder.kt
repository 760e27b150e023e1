package unnamed

import java.lang.ref.WeakReference

/**
 * A [ChatCallback] registered on the user session's chat droplet, held weakly so that a screen or
 * view model that is gone is not kept alive by the channel; [ChatMessageHandler] passes each WMS
 * message to the callbacks still held.
 */
class ChatCallbackHolder(callback: ChatCallback) {
    private val reference = WeakReference(callback)

    val callback: ChatCallback?
        get() = reference.get()
}

/**
 * Adds [holder] to this droplet (the list of registered callbacks), first dropping the holders of
 * the same callback and those whose callback is gone.
 */
fun MutableList<ChatCallbackHolder>.registerCallback(holder: ChatCallbackHolder) {
    synchronized(this) {
        val callback = holder.callback
        removeAll { it.callback == null || it.callback === callback }
        add(holder)
    }
}

/**
 * [listener] (when there is one) and the live callbacks of the user session's chat droplet, each
 * once: the receivers of a WMS message.
 */
fun chatCallbacks(listener: ChatCallback?): List<ChatCallback> {
    val droplet = UserSession.UserPrefsInstance.chatDroplet
    val held = synchronized(droplet) { droplet.mapNotNull { it.callback } }
    val all = ArrayList<ChatCallback>()
    for (callback in listOfNotNull(listener) + held) {
        if (all.none { it === callback }) all.add(callback)
    }
    return all
}
