/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: a labelled group of tracks.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** A media stream: an id and its audio and video tracks. */
public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    public final List<VideoTrack> preservedVideoTracks = new ArrayList<>();
    private final String id;

    MediaStream(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }

    public boolean removeTrack(AudioTrack track) {
        return audioTracks.remove(track);
    }

    public boolean removeTrack(VideoTrack track) {
        preservedVideoTracks.remove(track);
        return videoTracks.remove(track);
    }

    public void dispose() {
        for (AudioTrack track : new ArrayList<>(audioTracks)) {
            track.dispose();
        }
        for (VideoTrack track : new ArrayList<>(videoTracks)) {
            track.dispose();
        }
        audioTracks.clear();
        videoTracks.clear();
        preservedVideoTracks.clear();
    }

    @Override
    public String toString() {
        return "[" + id + ":A=" + audioTracks.size() + ":V=" + videoTracks.size() + "]";
    }
}
