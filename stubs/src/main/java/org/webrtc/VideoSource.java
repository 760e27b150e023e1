/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: a video source fed by a capturer. No
 * frames reach tracks here; the source only counts what its capturer hands it.
 */
package org.webrtc;

/** A video source, with the observer its capturer reports to. */
public class VideoSource extends MediaSource {
    private final boolean isScreencast;
    private volatile boolean capturerRunning;
    private volatile long framesCaptured;
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            capturerRunning = success;
        }

        @Override
        public void onCapturerStopped() {
            capturerRunning = false;
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            b(VideoSource.this, frame);
        }
    };

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    /** Hands a captured frame to the source (the engine passes it to its native track source). */
    public static void b(VideoSource source, VideoFrame frame) {
        source.framesCaptured++;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public void adaptOutputFormat(int width, int height, int fps) {
    }

    boolean isScreencast() {
        return isScreencast;
    }

    boolean isCapturerRunning() {
        return capturerRunning;
    }
}
