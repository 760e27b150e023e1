package unnamed

/**
 * One message read from the media server's event channel: its transaction [id] (null for events
 * that answer no request) and its raw [text].
 */
data class ChannelData(val id: String?, val text: String) {
    /** The message's "type" member (e.g. [MessageType.PONG]); null when it has none. */
    fun type(): String? = runCatching {
        com.google.gson.JsonParser.parseString(text).asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
    }.getOrNull()
}
