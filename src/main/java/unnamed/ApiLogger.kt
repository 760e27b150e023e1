package unnamed

/**
 * Where the conference logs the media-server requests of its members and their outcomes (the
 * request's log name, e.g. "VIDEOROOM-INIT_PLUGIN-12", and what happened).
 */
fun interface ApiLogger {
    fun log(request: String, message: String)
}
