package unnamed

/**
 * Handed to the chat actions of [EventRepository] by the screen that shows a chat page.
 */
interface ChatPageListener
