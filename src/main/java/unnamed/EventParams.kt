package unnamed

/**
 * The parameters of a media-server request or event body, serialized polymorphically inside the
 * message that carries them (e.g. [PublishStreamEventParams], [AudioPropertyParams]).
 */
interface EventParams
