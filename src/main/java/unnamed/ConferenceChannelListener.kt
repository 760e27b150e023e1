package unnamed

/**
 * What the conference hears from its channels: the media servers going down, its event
 * (communication) channel closing or failing, its media channel closing.
 */
interface ConferenceChannelListener {
    fun onPrimaryMediaServerDown()

    fun onSecondaryMediaServerDown()

    fun onCommunicationChannelClosed()

    /** The event channel failed with [message]; the conference reconnects or closes. */
    fun onCommunicationChannelFailed(message: String)

    fun onMediaChannelClosed()
}
