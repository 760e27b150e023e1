package unnamed

/**
 * One media stream of a conference member as the media server describes it: an audio or a video
 * line ([kind]) of a publisher's feed, with the flags the publisher set and, once subscribed, the
 * connection and plugin handle it arrives on.
 */
class ConnectedStream(
    /** The stream's id within the member; the track made from it has the same id. */
    @JvmField var id: String?,
    /** The member's join time: with [id] it identifies the track. */
    @JvmField val timestamp: Long,
    /** "audio" or "video". */
    @JvmField val kind: String,
    /** What a video stream carries. */
    @JvmField val source: MediaSource2 = MediaSource2.CameraSource
) {
    /** The publisher's stream this line belongs to; its audio and video lines share it. */
    @JvmField var streamId: String? = null
    /** The publisher feed and its media line id in the feed's offer. */
    @JvmField var feedId: Long? = null
    @JvmField var feedMId: String? = null
    /** The media line id on the subscriber's connection, once subscribed. */
    @JvmField var mid: String? = null
    @JvmField var connectionId: Long? = null
    @JvmField var handleId: Long? = null
    /** The publisher's flags; null when it has not said. */
    @JvmField var audioEnabled: Boolean? = null
    @JvmField var videoEnabled: Boolean? = null
    @JvmField var isDisabled: Boolean? = null
    /** False when the server marks the stream gone. */
    @JvmField var active: Boolean? = null
    /** The publisher's tag for the stream. */
    @JvmField var tag: String? = null
    /** A stream info update about a known publisher stream asks to add this stream, or to drop it. */
    @JvmField var needsAdd: Boolean? = null
    @JvmField var needsDrop: Boolean? = null
    /** The stream's id in the update ([pendingId]), and the one it is kept under once stored ([activeId]). */
    @JvmField var pendingId: String? = null
    @JvmField var activeId: String? = null
    /** The publisher stream id the stream was stored under. */
    @JvmField var assignedStreamId: String? = null
    /** Marks a stored stream that an update dropped. */
    @JvmField var duplicate: Boolean? = null

    /** Takes the media line id of a new subscription, keeping the old one when none is given. */
    fun updateMid(mid: String?) {
        if (mid != null) {
            this.mid = mid
        }
    }

    /** The position of the media line in the feed, from its id ("0", "1", …), or -1. */
    fun index(): Int = feedMId?.toIntOrNull() ?: -1

    override fun toString(): String =
        "ConnectedStream(id=$id, timestamp=$timestamp, kind=$kind, feedId=$feedId, feedMId=$feedMId, mid=$mid)"
}
