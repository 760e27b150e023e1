/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the receiver of a capturer's frames.
 */
package org.webrtc;

/** Told when a capturer starts, stops and captures a frame. */
public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
