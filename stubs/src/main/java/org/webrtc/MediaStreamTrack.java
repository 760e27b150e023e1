/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: a media track. Tracks here carry no
 * frames; they keep their id, kind and enabled flag.
 */
package org.webrtc;

/** A track of a media stream. */
public class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    /** Track state. */
    public enum State { LIVE, ENDED }

    /** Media type of a transceiver. */
    public enum MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    private final String id;
    private final String kind;
    private boolean enabled = true;
    private boolean disposed;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        checkNotDisposed();
        this.enabled = enable;
        return true;
    }

    public State state() {
        checkNotDisposed();
        return State.LIVE;
    }

    public void dispose() {
        disposed = true;
    }

    boolean isDisposed() {
        return disposed;
    }

    void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
    }
}
