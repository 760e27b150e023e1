package unnamed

import com.google.gson.JsonObject

/**
 * The PING_PONG request that answers a pong of the event stream and keeps the conference's
 * session alive for [timeout] seconds more.
 */
class PingPayload(val timeout: Int) : OutgoingPayload() {
    override fun text(): String = JsonObject().apply {
        addProperty("type", "PING_PONG")
        addProperty("timeout", timeout)
    }.toString()
}
