package unnamed

/**
 * The conference's session on the media server: its [id], the [token] the event stream is opened
 * with, the session [timeout] in seconds and, for the SSE transport, the [channelId] of the
 * event stream.
 */
class ServerSession(
    val id: String,
    val token: String,
    val timeout: Int,
    val channelId: String? = null,
) {
    override fun toString(): String = "ServerSession(id=$id, timeout=$timeout, channelId=$channelId)"
}
