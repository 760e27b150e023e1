package unnamed

/**
 * The user's own member in a conference (hybrid mode): it captures the camera and microphone,
 * publishes them as its local tracks and shows its video. Success and failure callbacks run on
 * the main thread. Members are made by a [Factory] (the conference's member factory).
 */
interface LocalMember : Member {
    /** The user's published tracks. */
    fun localTracks(): List<MediaTrack>

    /** Starts capturing and publishing the microphone ([audio]) and the camera ([video]). */
    fun connectCameraSource(audio: Boolean, video: Boolean, success: () -> Unit, failure: (MemberError) -> Unit)

    /** Stops publishing and releases the camera and microphone. */
    fun disconnect(success: () -> Unit, failure: (MemberError) -> Unit)

    fun renderVideo(track: MediaTrack, renderer: VideoRenderer)

    fun releaseVideo(track: MediaTrack)

    /** Makes the user's member. */
    interface Factory {
        /** A member for [request], whose media go over [transport] and whose events reach [listener]. */
        fun create(request: CreateRequest, transport: MemberTransport, listener: MemberListener): LocalMember
    }
}
