/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: a receiver of video frames.
 */
package org.webrtc;

/** Receives video frames. */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
