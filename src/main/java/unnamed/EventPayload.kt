package unnamed

/** An event of the video conference that its listeners are given as it comes. */
interface EventPayload
