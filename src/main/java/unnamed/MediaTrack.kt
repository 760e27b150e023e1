package unnamed

/**
 * One audio or video track of a conference member, local or remote, as the conference reports it
 * to the screens. A track is identified by the pair ([timestamp], [id]): the member's join time and
 * the id of the stream it was made from. A remote track counts as connected only once its stream
 * has been subscribed; a local one is connected from the start.
 */
class MediaTrack(
    @JvmField val id: String,
    @JvmField val timestamp: Long,
    /** Audio or video, with the track's enabled (sent or received) and active (not muted) flags. */
    @JvmField val type: Type,
    /** Where the media comes from: the device (camera and microphone) unless a screen share. */
    @JvmField val source: MediaSource2 = MediaSource2.CameraSource
) {
    @JvmField
    var state: State = State.CONNECTING
    @JvmField var isConnected: Boolean = false
    /** The tag the publisher gave the stream, for a local track. */
    @JvmField var tag: String? = null
    /** The stream the track belongs to; an audio and a video track of one publisher share it. */
    @JvmField var streamId: String? = null
    /** The publisher feed and its media line, for a remote track. */
    @JvmField var feedId: Long? = null
    @JvmField var feedMId: String? = null
    /** The plugin handle a remote track's subscription arrives on, once connected. */
    @JvmField var handleId: Long? = null
    /** The room user id of the member the track belongs to. */
    @JvmField var ownerId: String? = null

    fun updateState(state: State) {
        this.state = state
    }

    override fun toString(): String =
        "MediaTrack(id=$id, timestamp=$timestamp, type=$type, source=$source, state=$state, isConnected=$isConnected)"

    /** The media kind of a track and its flags. */
    sealed class Type {
        /** The track is sent (local) or received (remote). */
        var isEnabled: Boolean = false
        /** The track is not muted. */
        var isActive: Boolean = false
        /** Whether the track carries media now: enabled and not muted. */
        @get:JvmName("getValue")
        val value: Boolean
            get() = isEnabled && isActive

        class Audio : Type() {
            override fun toString() = "Audio(isEnabled=$isEnabled, isActive=$isActive)"
        }

        class Video : Type() {
            override fun toString() = "Video(isEnabled=$isEnabled, isActive=$isActive)"
        }
    }

    /** The connection state of a track. */
    enum class State {
        CONNECTING,
        CONNECTED,
        RECONNECTING,
        DISCONNECTED
    }
}
