package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Registers a chat observer on the WMS client of a key, for the channel chats
 * ([MessageTypes.CHANNEL_CHAT]). A consumer registered again for the same callback replaces the
 * earlier one; one whose callback has a lifecycle (an activity) is removed when it is destroyed.
 */
object LifecycleHelper {

    @JvmStatic
    fun register(key: String, consumer: ChatClickConsumer) {
        val client = WmsManager.getClient(key)
        update(client) { observers ->
            observers.removeAll { it is ChatClickConsumer && it.callback === consumer.callback }
            observers.add(consumer)
        }
        val owner = consumer.callback as? LifecycleOwner ?: return
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                update(client) { it.remove(consumer) }
            }
        })
    }

    /** Replaces the observer list instead of changing it, as the client reads it on another thread. */
    private fun update(client: ChatClient, change: (ArrayList<ChatObserver>) -> Unit) {
        synchronized(client.listeners) {
            val observers = ArrayList(client.listeners[MessageTypes.CHANNEL_CHAT] ?: emptyList())
            change(observers)
            client.listeners[MessageTypes.CHANNEL_CHAT] = observers
        }
    }
}
