package unnamed

/**
 * An error of a peer connection: the connection or its ICE failed ([Failure], with the failed
 * state's ordinal as code), or creating or applying a session description failed ([SdpFailure],
 * with the WebRTC error text as log message).
 */
sealed class PeerConnectionError(
    override val code: Int,
    override val errorMessage: String,
    override val logMessage: String,
) : WebRtcError {

    class Failure(code: Int, errorMessage: String, logMessage: String) :
        PeerConnectionError(code, errorMessage, logMessage)

    class SdpFailure(code: Int, errorMessage: String, logMessage: String) :
        PeerConnectionError(code, errorMessage, logMessage)

    override fun toString(): String = "${javaClass.simpleName}(code=$code, $errorMessage, $logMessage)"
}
