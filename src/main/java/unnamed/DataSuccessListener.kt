package unnamed

/**
 * Handed to the room-fetching actions of [EventRepository] by a screen that waits for the room's
 * data.
 */
interface DataSuccessListener
