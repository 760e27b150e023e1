package unnamed

/**
 * One WebRTC connection of a plugin handle (a publisher's, a subscriber's or the audio bridge's)
 * as its member drives it: the SDP exchange, the media state and the renderer, and its release.
 */
interface WebRtcConnection {

    /** Audio level monitoring for the given kinds; both off stops it. */
    fun setMediaEnabled(audioEnabled: Boolean, videoEnabled: Boolean)

    fun pauseMedia(isPauseMedia: Boolean)

    /** Enables or disables the connection's audio tracks; false when a track refused. */
    fun setAudioTrackEnabled2(isAudioEnabled: Boolean): Boolean

    fun onAnswerReceived(type: String, sdp: String)

    fun onOfferReceived(type: String, sdp: String)

    fun onAudioPropertyChanged(audioPropertyChangeEvent: AudioVideoState)

    fun onVideoPropertyChanged(videoPropertyChangeEvent: VideoPropertyChangeEvent)

    /** The server asks for a new audio bridge offer limited to the event's target bitrate. */
    fun onFallbackAudioOptimization(event: FallbackAudioOptimizationEvent)

    fun setSurfaceView(surfaceView: VideoRenderer)

    /** Releases the connection; [onReleased] gets the handle id once everything is disposed. */
    suspend fun releaseConnection(onReleased: (handleId: Long) -> Unit)

    /** Releases the connection, blocking until done. */
    fun disconnect()

    fun hasAudioSender(): Boolean
}
