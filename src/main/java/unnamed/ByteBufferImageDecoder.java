/*
 * Decodes images held in a ByteBuffer: it exposes the buffer as an input stream and hands it to an
 * ImageDownsampler, which does the decoding at the requested width and height.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferImageDecoder implements ResourceDecoder {
    public final ImageDownsampler decoder;

    public ByteBufferImageDecoder(ImageDownsampler decoder) {
        this.decoder = decoder;
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        ByteBuffer buffer = (ByteBuffer) source;
        AtomicReference bufferReference = ByteBuffers.BUFFER_REFERENCE;
        ByteBuffers.ByteBufferStream stream = new ByteBuffers.ByteBufferStream(buffer);
        ImageDownsampler downsampler = this.decoder;
        ImageDownsampler.DecodeCallbacks callbacks = ImageDownsampler.EMPTY_CALLBACKS;
        // The reader reuses the downsampler's own header parsers and array pool, and the decode
        // gets EMPTY_CALLBACKS rather than callbacks from the caller.
        return downsampler.decode(new ImageReaders.InputStreamImageReader(stream, downsampler.headerParsers, downsampler.arrayPool), width, height, options, callbacks);
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        ByteBuffer buffer = (ByteBuffer) source;
        // Accepts every ByteBuffer source. The only check is that a decoder was supplied, and a
        // null decoder throws NullPointerException.
        Objects.requireNonNull(this.decoder);
        return true;
    }
}
