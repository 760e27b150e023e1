/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the camera list of the old camera API.
 */
package org.webrtc;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/** Lists cameras through android.hardware.Camera. */
public class Camera1Enumerator implements CameraEnumerator {
    private final boolean captureToTexture;

    public Camera1Enumerator() {
        this(true);
    }

    public Camera1Enumerator(boolean captureToTexture) {
        // captureToTexture is stored here, but createCapturer never passes it on. The library
        // hands this flag to its capturer to choose between texture and byte-buffer frames.
        this.captureToTexture = captureToTexture;
    }

    @Override
    public String[] getDeviceNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = getCameraInfo(i);
            if (info != null) {
                String facing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back";
                names.add("Camera " + i + ", Facing " + facing + ", Orientation " + info.orientation);
            }
        }
        return names.toArray(new String[0]);
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        Camera.CameraInfo info = getCameraInfo(getCameraIndex(deviceName));
        return info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        Camera.CameraInfo info = getCameraInfo(getCameraIndex(deviceName));
        return info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName,
            CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraCapturer(deviceName, eventsHandler, this);
    }

    /** The preview sizes and frame-rate ranges the camera reports. */
    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String deviceName) {
        List<CameraEnumerationAndroid.CaptureFormat> formats = new ArrayList<>();
        Camera camera = null;
        try {
            camera = Camera.open(getCameraIndex(deviceName));
            Camera.Parameters parameters = camera.getParameters();
            List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
            int min = 0;
            int max = 0;
            if (ranges != null && !ranges.isEmpty()) {
                int[] range = ranges.get(ranges.size() - 1);
                min = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
                max = range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            }
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                formats.add(new CameraEnumerationAndroid.CaptureFormat(size.width, size.height,
                        new CameraEnumerationAndroid.CaptureFormat.FramerateRange(min, max)));
            }
        } catch (RuntimeException e) {
            return formats;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return formats;
    }

    private static Camera.CameraInfo getCameraInfo(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(index, info);
        } catch (Exception e) {
            return null;
        }
        return info;
    }

    private int getCameraIndex(String deviceName) {
        String[] names = getDeviceNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(deviceName)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No such camera: " + deviceName);
    }
}
