/*
 * Static bridges that native code calls on a WebRTC video decoder factory: one creates a decoder
 * by codec name, one reports supported codecs, and the string-typed variant always throws.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoDecoderFactory;

public final class VideoDecoderFactories {

    @Deprecated
    public static VideoDecoder createDecoderUnsupported(VideoDecoderFactory factory, String codecType) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @CalledByNative
    public static VideoDecoder createDecoder(VideoDecoderFactory factory, VideoCodecInfo codecType) {
        String name = codecType.getName();
        // Only the codec's name is passed on; the rest of the codec info is not used.
        return factory.createDecoder(name);
    }

    @CalledByNative
    public static VideoCodecInfo[] getSupportedCodecs(VideoDecoderFactory factory) {
        // Always reports an empty array and never consults the factory.
        VideoCodecInfo[] array = new VideoCodecInfo[0];
        return array;
    }
}
