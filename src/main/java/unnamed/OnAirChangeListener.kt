package unnamed

/**
 * Handed to the live-room actions of [EventRepository] by a screen that shows the live state of an
 * event (its rooms, members and statuses).
 */
interface OnAirChangeListener
