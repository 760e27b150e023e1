/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the sending side of a transceiver.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** Sends one track under a set of stream ids. */
public class RtpSender {
    private final String id;
    private MediaStreamTrack track;
    private List<String> streamIds;
    private boolean disposed;

    RtpSender(String id, MediaStreamTrack track, List<String> streamIds) {
        this.id = id;
        this.track = track;
        this.streamIds = new ArrayList<>(streamIds);
    }

    public String id() {
        checkNotDisposed();
        return id;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public boolean setTrack(MediaStreamTrack track, boolean takeOwnership) {
        checkNotDisposed();
        this.track = track;
        return true;
    }

    public List<String> getStreams() {
        checkNotDisposed();
        return new ArrayList<>(streamIds);
    }

    public void setStreams(List<String> streamIds) {
        checkNotDisposed();
        this.streamIds = new ArrayList<>(streamIds);
    }

    public void dispose() {
        disposed = true;
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("RtpSender has been disposed.");
        }
    }
}
