/*
 * Immutable pair of a byte array and a separately stored length.
 */
package unnamed;

public final class ByteChunk {
    public final int length;
    public final byte[] data;

    public ByteChunk(int length, byte[] data) {
        this.length = length;
        this.data = data;
    }
}
