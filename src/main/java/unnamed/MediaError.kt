package unnamed

/** An error the media server or the media stack reports for a request or a stream. */
interface MediaError
