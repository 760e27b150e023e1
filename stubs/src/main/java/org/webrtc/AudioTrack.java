/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: an audio track (no sound here).
 */
package org.webrtc;

/** An audio track with a playback volume. */
public class AudioTrack extends MediaStreamTrack {
    private double volume = 1.0;

    AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }

    public void setVolume(double volume) {
        checkNotDisposed();
        this.volume = volume;
    }

    double volume() {
        return volume;
    }
}
