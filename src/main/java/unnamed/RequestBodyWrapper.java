/*
 * Request body over a fixed ByteString and media type; contentLength reports the ByteString's
 * size, which matches what writeTo sends because it writes the whole content.
 */
package unnamed;

import java.io.IOException;

public final class RequestBodyWrapper extends RequestBody {
	public final ByteString content;
	public final MediaType contentType;

	@Override
	public final long contentLength() {
		return this.content.size();
	}

	public RequestBodyWrapper(MediaType mediaType, ByteString byteString) {
		this.contentType = mediaType;
		this.content = byteString;
	}

	@Override
	public final MediaType contentType() {
		return this.contentType;
	}

	@Override
	public final void writeTo(BufferSink bufferSink) throws IOException {
		bufferSink.writeByteString(this.content);
	}
}
