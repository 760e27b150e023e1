package unnamed

/**
 * The transport a conference's event channel runs on: a WebSocket (the default) or a
 * server-sent event stream with requests posted over HTTP.
 */
enum class CommunicationChannel {
    WEBSOCKET,
    SSE,
}
