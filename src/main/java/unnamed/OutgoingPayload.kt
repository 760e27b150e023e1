package unnamed

/** The text a request writes to a conference's event channel. */
abstract class OutgoingPayload {
    /** The JSON text written to the channel. */
    abstract fun text(): String
}
