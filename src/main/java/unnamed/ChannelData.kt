package unnamed

/**
 * One message read from the media server's event channel: its transaction [id] (null for events
 * that answer no request) and its raw [text].
 */
data class ChannelData(val id: String?, val text: String)
