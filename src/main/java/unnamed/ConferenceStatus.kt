package unnamed

/**
 * How far a conference has gone down, as its room reads it ([ZohoConference.currentState]):
 * reconnecting (its plugin handles are set up again), closed (everything is released), or up.
 */
enum class ConferenceStatus {
    RECONNECTING,
    CLOSED,
    UP,
}

/** A conference's state as its room reads it: its [status]. */
class ConferenceStateInfo(val status: ConferenceStatus)
