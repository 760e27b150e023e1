package unnamed

/**
 * An error of a local media source that a connection reports with the source it concerns
 * ([RemoteStreamRepository.onTrackError]): the camera ([CameraError]) or the screen capture
 * ([ScreenError]) could not be used or stopped.
 */
sealed class ErrorInfo(
    override val errorMessage: String,
    override val logMessage: String,
    override val code: Int,
) : WebRtcError {

    class CameraError(errorMessage: String, logMessage: String, code: Int) :
        ErrorInfo(errorMessage, logMessage, code)

    class ScreenError(errorMessage: String, logMessage: String, code: Int) :
        ErrorInfo(errorMessage, logMessage, code)

    override fun toString(): String = "${javaClass.simpleName}(code=$code, $errorMessage, $logMessage)"
}
