/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: a source of video frames (camera or
 * screen).
 */
package org.webrtc;

import android.content.Context;

/** Captures video and hands frames to a CapturerObserver. */
public interface VideoCapturer {
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
            CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void changeCaptureFormat(int width, int height, int framerate);

    void dispose();

    boolean isScreencast();
}
