/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: a camera capturer and its event
 * callbacks.
 */
package org.webrtc;

/** A capturer of one camera that can switch to another. */
public interface CameraVideoCapturer extends VideoCapturer {
    /** Camera events. */
    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }

    /** Result of switchCamera. */
    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);
}
