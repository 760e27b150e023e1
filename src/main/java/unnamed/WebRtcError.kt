package unnamed

/**
 * An error that a WebRTC connection reports to its output ([RemoteStreamRepository.onWebRtcError]):
 * one of the peer connection itself ([PeerConnectionError]) or of a local media source
 * ([ErrorInfo]).
 */
interface WebRtcError {
    /** What went wrong, for the user. */
    val errorMessage: String

    /** What went wrong, for the log. */
    val logMessage: String

    /** The failing state's or step's code. */
    val code: Int
}
