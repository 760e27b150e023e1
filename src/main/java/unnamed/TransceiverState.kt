package unnamed

/**
 * One transceiver of a publishing connection as it stood at an offer: its media line id, whether
 * it was inactive, the kind of stream its sender carries (1 audio or camera, 2 screen, -1 other),
 * whether that changed since the previous offer, and the JSON the server is told for it.
 */
class TransceiverState(
    @JvmField val mid: String,
    @JvmField val inactive: Boolean,
    @JvmField val streamKind: Int,
    @JvmField val changed: Boolean,
    @JvmField val data: String,
) {
    override fun toString(): String =
        "TransceiverState(mid=$mid, inactive=$inactive, streamKind=$streamKind, changed=$changed, data=$data)"
}
