package unnamed

/** Hears the messages of the conference's event channel for the session screen. */
interface MessageEventListener {
    fun onMessage(message: ChannelMessage)
}
