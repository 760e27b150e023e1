/*
 * Converts between two ints and one packed long.
 */
package unnamed;

public final class PackedLongUtils {
    public static final long packInts(int i, int i2) {
        // The mask stops a negative second int from sign-extending over the first. For example,
        // packInts(1, -1) is 0x00000001FFFFFFFF.
        return (((long) i) << 32) | (((long) i2) & 4294967295L);
    }

    public static final long hashLong(long j) {
        return Size2.create((int) (j >> 32), IntPairs.low(j));
    }
}
