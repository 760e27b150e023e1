/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: a video track. It keeps its sinks;
 * no frames arrive here.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** A video track with the sinks that would receive its frames. */
public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new ArrayList<>();

    VideoTrack(String id) {
        super(id, VIDEO_TRACK_KIND);
    }

    public void addSink(VideoSink sink) {
        if (sink == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        }
        synchronized (sinks) {
            if (!sinks.contains(sink)) {
                sinks.add(sink);
            }
        }
    }

    public void removeSink(VideoSink sink) {
        synchronized (sinks) {
            sinks.remove(sink);
        }
    }

    @Override
    public void dispose() {
        synchronized (sinks) {
            sinks.clear();
        }
        super.dispose();
    }
}
