package unnamed

/**
 * A media event message of the conference: one the media server sends about a member's streams
 * (a stream update), or one a member connection sends it back (a [MediaEventResponse]). The
 * parts that read its fields add them here.
 */
interface MediaEvent
