package unnamed

/**
 * What the conference tells the session screen: the connection's course, the other members and
 * their tracks, the user's own publisher and tracks, the mixed room's audio streams and the
 * room's recording. Every call comes on the main thread.
 */
interface ConferenceListener {
    fun onConferenceConnected()

    fun onConferenceDisconnected()

    fun onReconnecting()

    fun onConnectionLost()

    fun onJoinFailed()

    /** The room is ready for the user to publish. */
    fun onRoomReady()

    fun onRemoteMemberJoined(remoteMember: RemoteMember)

    fun onRemoteMemberUpdated(remoteMember: RemoteMember)

    fun onRemoteMemberLeft(remoteMember: RemoteMember)

    fun onRemoteTracksAdded(remoteMember: RemoteMember, list: List<MediaTrack>)

    fun onRemoteTracksRemoved(remoteMember: RemoteMember, mediaTracks: List<MediaTrack>)

    /** The user's own tracks, as published. */
    fun onLocalTracks(list: List<MediaTrack>)

    fun onPublisherStarted(publisher: LocalPublisher)

    fun onPublisherUpdated(publisher: LocalPublisher)

    fun onPublisherStopped(publisher: LocalPublisher)

    fun onAudioStreamAdded(stream: AudioStream)

    fun onAudioStreamChanged(stream: AudioStream)

    fun onAudioStreamRemoved(audioStream: AudioStream)

    /** The member of [stream] is the one speaking now. */
    fun onActiveSpeakerChanged(stream: AudioStream)

    /** The room's recording state (see OnAirConstants' recording messages). */
    fun onRecordingStateChanged(state: Int)
}

/** The user's own publishing in the room: whether camera and microphone are sent. */
interface LocalPublisher {
    fun isVideoOn(): Boolean

    fun isAudioOn(): Boolean

    fun setAudioEnabled(enabled: Boolean)

    /** Publishes again after the media server lost the user's stream. */
    fun reconnect()

    /** [listener] hears the publisher's course (its audio-bridge connection and streams). */
    fun addListener(listener: AudioBridgeListener)
}
