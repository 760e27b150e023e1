package unnamed

/**
 * How the WebSocket event channel of a conference is opened: on the one client that every
 * conference of the app shares ([SINGLE]) or on a client of its own ([MULTI]).
 */
enum class SocketMode {
    SINGLE,
    MULTI,
}
