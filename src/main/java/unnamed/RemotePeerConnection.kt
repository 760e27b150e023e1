package unnamed

/**
 * The receiving side of a member's connection as its member drives it: the media server's offers,
 * the remote tracks it pairs with their streams, their renderers and audio, and its release.
 */
interface RemotePeerConnection {

    /** Releases the connection's tracks, renderers and peer connection. */
    suspend fun closeConnection()

    /** Forgets the audio tracks and renderers of the feed [feedId]. */
    fun removeStreams(feedId: Long)

    /** Enables or disables every received audio track, and those that arrive later. */
    fun setAudioTrackEnabled(enabled: Boolean)

    /** Starts or stops measuring the level of the feed's audio line [feedMId]. */
    fun measureAudioLevel(feedId: Long, feedMId: String, enabled: Boolean)

    /** The stream received on the transceiver [mId] is known now; its track can be handled. */
    fun onStreamConnected(mId: String)

    /** Shows the video of the feed's media line [mId] on [renderer]. */
    fun renderVideo(connectionId: Long, feedId: Long, mId: String, renderer: VideoRenderer)

    /** The media server's offer. */
    fun onOffer(type: String, sdp: String)

    /** Stops showing the video of the feed's media line [mId]. */
    fun releaseVideo(feedId: Long, mId: String)
}
