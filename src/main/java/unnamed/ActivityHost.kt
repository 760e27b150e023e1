package unnamed

/** A screen that shows the chats sheet and is told when the sheet closes. */
interface ActivityHost {
    fun onChatClosed()
}
