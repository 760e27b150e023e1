package unnamed

/** Where a [ReferencePayload] takes its client mapping id from: its basic reference or its own. */
enum class PayloadType {
    BASIC,
    REFERENCE,
}
