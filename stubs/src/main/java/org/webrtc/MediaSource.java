/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the base of audio and video sources.
 */
package org.webrtc;

/** A media source with a state. */
public class MediaSource {
    /** Source state. */
    public enum State { INITIALIZING, LIVE, ENDED, MUTED }

    private boolean disposed;

    public State state() {
        return disposed ? State.ENDED : State.LIVE;
    }

    public void dispose() {
        disposed = true;
    }
}
