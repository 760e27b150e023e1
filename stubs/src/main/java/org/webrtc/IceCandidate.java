/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: one ICE candidate line with the media
 * section it belongs to.
 */
package org.webrtc;

/** An ICE candidate: its media id, line index and candidate text. */
public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;
    public final String serverUrl;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
        this.serverUrl = "";
    }

    @Override
    public String toString() {
        return sdpMid + ":" + sdpMLineIndex + ":" + sdp + ":" + serverUrl;
    }
}
