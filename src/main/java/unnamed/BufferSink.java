package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface BufferSink extends DataSink, WritableByteChannel {
    BufferSink emit() throws IOException;

    BufferSink emitCompleteSegments() throws IOException;

    @Override
    void flush() throws IOException;

    SinkBuffer getBuffer();

    BufferSink write(byte[] source) throws IOException;

    BufferSink writeByte(int value) throws IOException;

    BufferSink writeByteString(ByteString byteString) throws IOException;

    BufferSink writeDecimalLong(long value) throws IOException;

    BufferSink writeHexadecimalLong(long value) throws IOException;

    BufferSink writeInt(int value) throws IOException;

    BufferSink writeIntLe(int value) throws IOException;

    BufferSink writeLong(long value) throws IOException;

    /**
     * Writes byteCount bytes of source starting at offset, where write(byte[]) takes the whole
     * array.
     */
    BufferSink writeRange(byte[] source, int offset, int byteCount) throws IOException;

    BufferSink writeShort(int value) throws IOException;

    BufferSink writeUtf8(String string) throws IOException;
}
