/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the receiving side of a transceiver.
 */
package org.webrtc;

/** Receives one remote track. */
public class RtpReceiver {
    private final String id;
    private final MediaStreamTrack track;

    RtpReceiver(String id, MediaStreamTrack track) {
        this.id = id;
        this.track = track;
    }

    public String id() {
        return id;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public void dispose() {
        track.dispose();
    }
}
