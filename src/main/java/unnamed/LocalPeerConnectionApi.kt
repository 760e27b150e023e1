package unnamed

/**
 * The publishing side of a member's connection as its member drives it: which local streams
 * (audio, camera video, screen video) it sends, their renderers, the answer from the media server,
 * ICE restarts and its release.
 */
interface LocalPeerConnectionApi {

    /** Releases the connection's tracks and peer connection; nothing runs on it afterwards. */
    suspend fun closeConnection()

    /** Adds the streams (audio flag, video flag, source) that are not sent yet, then offers. */
    fun connectStream(streams: List<Triple<Boolean, Boolean, MediaSource2>>)

    /** Removes the streams (audio flag, video flag, source) that are sent, then offers. */
    fun disconnectStream(streams: List<Triple<Boolean, Boolean, MediaSource2>>)

    /** Shows the local video of [mediaSource] on [renderer]. */
    fun renderVideo(mediaSource: MediaSource2, renderer: VideoRenderer)

    /** Stops showing the local video of [mediaSource]; it keeps being sent. */
    fun releaseVideo(mediaSource: MediaSource2)

    /** Enables or disables the track sent on the transceiver [mId]. */
    fun setMediaTrackEnabled(mId: String, enabled: Boolean)

    fun doIceRestart()

    /** The media server's answer to the last offer. */
    fun onAnswer(type: String, sdp: String)

    /** Recreates the track sent on the transceiver [mId] and offers again. */
    fun reconnectStream(mId: String)
}
