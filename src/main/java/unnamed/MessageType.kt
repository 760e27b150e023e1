package unnamed

/** The message types the media server pushes on the event stream outside any request. */
enum class MessageType(val value: String) {
    /** The keep-alive the client answers with a PING_PONG request. */
    PONG("PONG"),
}
