package unnamed

/**
 * One media event that the conference's event channel received for a plugin handle or a feed:
 * the [event] the media server named and its JSON [payload] (empty when it has none).
 */
class PluginData(val event: EventType, val payload: String) {
    override fun toString(): String = "PluginData(event=$event, payload=$payload)"
}
