package unnamed

/**
 * Another participant of the conference, as the session screen sees it: who it is, its tracks,
 * and showing them. Its events reach the [RemoteMemberListener] given to [initialize].
 */
interface RemoteMember : Member {
    /** The member's room user id (the ruId its join gave it). */
    fun userId(): Long

    fun initialize(listener: RemoteMemberListener)

    /** Subscribes to the given tracks of the member; the listener hears how it went. */
    fun connectStream(mediaTracks: List<MediaTrack>)

    /** Shows a connected video track in [renderer]. */
    fun renderVideo(track: MediaTrack, renderer: VideoRenderer)

    fun releaseVideo(mediaTrack: MediaTrack)

    /** Stops receiving the member's media. */
    fun disconnect()

    /** The member's tracks that are ready on the screen (as last set). */
    fun getTracks(): List<MediaTrack>

    /** The member's tracks that are ready on the screen become [mediaTracks]. */
    fun setTracks(mediaTracks: List<MediaTrack>)

    /** A screen-share [mediaTrack] of the member ended: it is no longer ready on the screen. */
    fun removeScreenShareTrack(mediaTrack: MediaTrack)
}

/** What a remote member tells its screen about its tracks; every call comes on the main thread. */
interface RemoteMemberListener : MemberListener {
    /** New tracks of the member are known (not yet connected). */
    fun onStreamReceived(mediaTracks: List<MediaTrack>)

    fun onStreamsDropped(mediaTracks: List<MediaTrack>)

    fun onConnectStreamSuccess(mediaTracks: List<MediaTrack>)

    fun onConnectStreamFailure(mediaTracks: List<MediaTrack>, cause: StreamConnectError)

    fun onFirstFrameRendered(mediaTrack: MediaTrack)

    fun onFrameResolutionChanged(mediaTrack: MediaTrack)

    /** The server stopped the member's video to save bandwidth; [reason] says why. */
    fun onFallbackVideoOff(mediaTrack: MediaTrack, reason: String)

    fun onVideoDeviceError(mediaTrack: MediaTrack, error: VideoDeviceError)
}

/** The member's camera failed or went away. */
data class VideoDeviceError(override val message: String?, val cause: String? = null) : MemberError
