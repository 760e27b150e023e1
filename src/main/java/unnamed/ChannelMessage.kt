package unnamed

/**
 * A request written to a conference's event channel: its [type] (the operation) and the [event]
 * its SUCCESS response must name, the same as [type] unless given.
 */
class ChannelMessage(val type: String, val event: String = type) {
    override fun toString(): String = "ChannelMessage(type=$type, event=$event)"
}
