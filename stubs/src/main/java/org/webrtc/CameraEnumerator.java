/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the list of cameras and the making of
 * a capturer for one of them.
 */
package org.webrtc;

/** Lists camera devices and creates capturers for them. */
public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    boolean isBackFacing(String deviceName);

    java.util.List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName,
            CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
