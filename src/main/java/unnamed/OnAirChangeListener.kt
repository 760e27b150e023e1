package unnamed

/**
 * Told about changes in the live part of an event; handed to the live-room actions of
 * [EventRepository] by the screen that shows them.
 */
interface OnAirChangeListener {

    /** [sessionId] is live now, the first live session of the event. */
    fun onSessionSelected(sessionId: String)

    /** The event's live expo data (exhibitors …) has been stored. */
    fun onDataLoaded()
}
