/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the screen capturer over a
 * MediaProjection. It keeps the permission result and callback; no screen is recorded.
 */
package org.webrtc;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

/** Captures the screen through the MediaProjection the permission intent grants. */
public class ScreenCapturerAndroid implements VideoCapturer {
    private final Intent mediaProjectionPermissionResultData;
    private final MediaProjection.Callback mediaProjectionCallback;
    private CapturerObserver capturerObserver;
    private boolean capturing;
    private boolean disposed;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData,
            MediaProjection.Callback mediaProjectionCallback) {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    @Override
    public synchronized void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
            CapturerObserver capturerObserver) {
        checkNotDisposed();
        if (capturerObserver == null) {
            throw new RuntimeException("capturerObserver not set.");
        }
        if (surfaceTextureHelper == null) {
            throw new RuntimeException("surfaceTextureHelper not set.");
        }
        this.capturerObserver = capturerObserver;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        checkNotDisposed();
        // Width, height and framerate are unused here, whereas the library's capturer sizes its
        // virtual display from them.
        capturing = true;
        capturerObserver.onCapturerStarted(true);
    }

    @Override
    public synchronized void stopCapture() {
        checkNotDisposed();
        if (capturing) {
            capturing = false;
            capturerObserver.onCapturerStopped();
            if (mediaProjectionCallback != null) {
                mediaProjectionCallback.onStop();
            }
        }
    }

    @Override
    public synchronized void changeCaptureFormat(int width, int height, int framerate) {
        // Unlike the library's capturer, which rebuilds its virtual display at the new format,
        // this only checks that the capturer is not disposed.
        checkNotDisposed();
    }

    @Override
    public synchronized void dispose() {
        disposed = true;
    }

    @Override
    public boolean isScreencast() {
        return true;
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new RuntimeException("capturer is disposed.");
        }
    }
}
