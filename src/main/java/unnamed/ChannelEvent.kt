package unnamed

/**
 * The state of a conference's event channel (WebSocket or SSE) as the channel reports it: created
 * ([Initialized]), connecting ([Opening]), open ([Open]), closed ([Closed]) or failed ([Failure]).
 */
sealed class ChannelEvent {
    /** The channel is created and not yet connecting. */
    object Initialized : ChannelEvent()

    /** The channel is connecting. */
    object Opening : ChannelEvent()

    /** The channel is open: requests can be written and responses read. */
    object Open : ChannelEvent()

    /** The channel is closed. */
    object Closed : ChannelEvent()

    /** The channel failed with [error]. */
    class Failure(@JvmField val error: Throwable) : ChannelEvent() {
        override fun toString(): String = "Failure(error=${error.message})"
    }

    override fun toString(): String = javaClass.simpleName
}
