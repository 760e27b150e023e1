/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: a data channel. The app only logs the
 * channels it is told about.
 */
package org.webrtc;

/** A data channel and its label. */
public class DataChannel {
    private final String label;

    DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
