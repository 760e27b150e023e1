/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the source of video decoders.
 */
package org.webrtc;

/** Creates decoders for codecs. */
public interface VideoDecoderFactory {
    /** Older form by codec name; none is made here. */
    @Deprecated
    default VideoDecoder createDecoder(String codecType) {
        return null;
    }

    VideoDecoder createDecoder(VideoCodecInfo info);
}
