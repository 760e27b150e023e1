/*
 * Picks a camera, creates a WebRTC capturer for it and starts capturing, or reports a camera error
 * when no capturer can be made. Camera2 is used when the device supports it; otherwise Camera1 is
 * used. A camera already held in mirrorPolicy is opened directly. Otherwise the first front-facing
 * camera that yields a capturer wins, then any other camera. That choice and its front-facing flag
 * are stored back into mirrorPolicy, so later calls reopen the same camera.
 */
package unnamed

import android.util.Log
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer

suspend fun WebRtcConnectionOld.startCameraCapturing() {
    // A released connection never starts capturing.
    if (released) {
        return
    }

    val useCamera2 = Camera2Enumerator.isSupported(factoryHolder.context)
    if (LogConfig.enabled && loggingEnabled) {
        Log.e(
            "${WebRtcConnectionOld::class.java.simpleName}-${System.identityHashCode(this)}",
            "${getConnectionLabel()}: createCameraCapturer: useCamera2 = $useCamera2",
        )
    }

    val enumerator: CameraEnumerator = if (useCamera2) {
        Camera2Enumerator(factoryHolder.context)
    } else {
        // The false argument turns off capture to texture for Camera1.
        Camera1Enumerator(false)
    }

    var capturer: CameraVideoCapturer? = null
    val device = mirrorPolicy

    if (device != null) {
        // A stored camera is opened only by name, with no event handler and no format listing, and
        // a null result goes straight to the error report.
        capturer = enumerator.createCapturer(device.name, null)
    } else {
        val deviceNames = enumerator.deviceNames

        for (name in deviceNames) {
            if (enumerator.isFrontFacing(name)) {
                if (LogConfig.enabled && loggingEnabled) {
                    Log.i(
                        "${WebRtcConnectionOld::class.java.simpleName}-${System.identityHashCode(this)}",
                        "Creating front facing camera capturer.",
                    )
                }

                capturer = enumerator.createCapturer(name, null)
                if (LogConfig.enabled && loggingEnabled) {
                    Log.i(
                        "${WebRtcConnectionOld::class.java.simpleName}-${System.identityHashCode(this)}",
                        "${getConnectionLabel()}: createCameraCapturer :: $name, videoCapturer = $capturer",
                    )
                }

                // A null capturer moves on to the next front-facing name.
                if (capturer != null) {
                    displaySupportedFormats(enumerator, name)
                    mirrorPolicy = CameraInfo2(name, true)
                    break
                }
            }
        }

        // This is reached only when no front camera gave a capturer, and also when the device list
        // is empty.
        if (capturer == null) {
            for (name in deviceNames) {
                if (!enumerator.isFrontFacing(name)) {
                    if (LogConfig.enabled && loggingEnabled) {
                        Log.i(
                            "${WebRtcConnectionOld::class.java.simpleName}-${System.identityHashCode(this)}",
                            "Creating other camera capturer.",
                        )
                    }

                    capturer = enumerator.createCapturer(name, null)
                    if (LogConfig.enabled && loggingEnabled) {
                        Log.i(
                            "${WebRtcConnectionOld::class.java.simpleName}-${System.identityHashCode(this)}",
                            "${getConnectionLabel()}: createCameraCapturer :: $name, videoCapturer = $capturer",
                        )
                    }

                    if (capturer != null) {
                        displaySupportedFormats(enumerator, name)
                        mirrorPolicy = CameraInfo2(name, false)
                        break
                    }
                }
            }
        }
    }

    // Returning here means the error report below runs only when every attempt gave null.
    if (capturer != null) {
        videoCapturer = capturer
        startCapturing(capturer)
        return
    }

    // Failure is reported to the data manager for the camera source instead of being thrown.
    dataManager.onTrackError(
        MediaSource2.CameraSource,
        ErrorInfo.CameraError(
            errorMessage = "No camera devices found.",
            logMessage = "CameraVideoCapturer is null.",
            1,
        ),
    )
}
