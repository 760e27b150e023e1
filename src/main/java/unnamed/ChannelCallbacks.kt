package unnamed

/** What a conference's event channel reports to the conference: it opened, closed or failed. */
interface ChannelCallbacks {
    fun onOpened()

    fun onClosed()

    /** The channel failed, or closed without being asked to, with [message]. */
    fun onError(message: String?)
}
