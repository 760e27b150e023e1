package unnamed

/** The log line for a media event that a member connection does not handle. */
class UnexpectedMediaEventCallback(private val event: EventType, private val payload: String) : () -> String {
    override fun invoke(): String = "Unexpected media event $event: $payload"
}
