package unnamed

/**
 * Hears the messages of [conference]'s event channel and hands them to [ConferenceManager], which
 * takes the conference's room from it and passes the messages to the session screen.
 */
internal class ConnectionCallback(private val conference: ZohoConference) : (ChannelMessage) -> Unit {
    override fun invoke(message: ChannelMessage) {
        ConferenceManager.onChannelMessage(conference, message)
    }
}
