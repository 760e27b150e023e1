package unnamed

/** A kind of media-server request or event, as named in the signalling messages. */
interface EventType
