package unnamed

/** Hears the events of a conference's media-server connection. */
interface ConferenceEventListener
