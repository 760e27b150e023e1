package unnamed

/**
 * A payload that the media server answers by reference: its [reference] id (the client mapping
 * id) comes back in the ACK and SUCCESS frames of its response, or the id of its [basic]
 * reference when it has one.
 */
abstract class ReferencePayload : OutgoingPayload() {
    abstract val reference: Reference

    open val basic: Reference?
        get() = null

    /** A client mapping id; null until one is given. */
    class Reference(var id: Int?)
}
