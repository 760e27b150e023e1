/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: a video track. It keeps its sinks;
 * no frames arrive here.
 * A remote track whose connection receives media (see PeerConnection) gives each of its sinks one blank first frame
 * (no media), so that renderers report a first frame and its size.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A video track with the sinks that would receive its frames. */
public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new ArrayList<>();

    /** Width and height of the blank frames a receiving track delivers. */
    static final int BLANK_FRAME_WIDTH = 640;
    static final int BLANK_FRAME_HEIGHT = 480;

    /** Where frames of a remote track are delivered once its connection receives it; null before that. */
    private Executor frameExecutor;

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
                if (frameExecutor != null) {
                    deliverBlankFrame(sink);
                }
            }
        }
    }

    public void removeSink(VideoSink sink) {
        synchronized (sinks) {
            sinks.remove(sink);
        }
    }

    /**
     * The connection receives this (remote) track: each sink gets a blank first frame on executor, now, or when it is
     * added later.
     */
    void startReceiving(Executor executor) {
        synchronized (sinks) {
            if (frameExecutor != null) {
                return;
            }
            frameExecutor = executor;
            for (VideoSink sink : sinks) {
                deliverBlankFrame(sink);
            }
        }
    }

    /** Delivers one blank frame to sink, unless it is no longer a sink by then. */
    private void deliverBlankFrame(VideoSink sink) {
        frameExecutor.execute(() -> {
            synchronized (sinks) {
                if (!sinks.contains(sink)) {
                    return;
                }
            }
            VideoFrame frame = new VideoFrame(JavaI420Buffer.allocate(BLANK_FRAME_WIDTH, BLANK_FRAME_HEIGHT), 0,
                    System.nanoTime());
            try {
                sink.onFrame(frame);
            } finally {
                frame.release();
            }
        });
    }

    @Override
    public void dispose() {
        synchronized (sinks) {
            frameExecutor = null;
            sinks.clear();
        }
        super.dispose();
    }
}
