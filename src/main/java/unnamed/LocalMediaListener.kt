package unnamed

import android.content.Intent

/**
 * What the user's publishing connection ([LocalConnectionImpl]) tells the local member about the
 * media it sends: the first frame and the size of a local video source as they are rendered.
 */
interface LocalMediaListener {
    fun onFirstFrameRendered(mediaSource: MediaSource)

    fun onFrameResolutionChanged(mediaSource: MediaSource, width: Int, height: Int, rotation: Int)

    /** The user's permission to capture the screen; null when it was not given. */
    suspend fun getScreenCaptureIntent(): Intent?

    /** The capturer of a local video source failed. */
    fun onVideoCapturerError(mediaSource: MediaSource, error: ErrorInfo)

    /** The device of a local video source (the camera) failed. */
    fun onVideoDeviceError(mediaSource: MediaSource, error: VideoDeviceError)

    /** An ICE restart of the publishing handle is done: [connectionIds] had reported its stream missing. */
    fun onMembersUpdated(connectionIds: List<String>)
}
