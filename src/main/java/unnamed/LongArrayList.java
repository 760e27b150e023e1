/*
 * Growable long buffer whose build returns a LongArrayData holding a copy of the first size
 * elements, so later writes to data do not affect results already built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class LongArrayList extends Builder {
    public long[] data;
    public int size;

    public LongArrayList(long[] jArr) {
        this.data = jArr;
        this.size = jArr.length;
        // size starts at the input length, and storage grows to at least 10 slots.
        ensureCapacity(10);
    }

    @Override
    public final Object build() {
        long[] jArrCopyOf = Arrays.copyOf(this.data, this.size);
        Intrinsics.checkNotNullExpressionValue(jArrCopyOf, "copyOf(this, newSize)");
        return new LongArrayData(jArrCopyOf);
    }

    @Override
    public final void ensureCapacity(int capacity) {
        long[] jArr = this.data;
        int length = jArr.length;
        if (length < capacity) {
            // Grows to the larger of capacity and double the current length: length 4 with
            // capacity 10 gives 10, and length 6 with capacity 7 gives 12.
            long[] jArrCopyOf = Arrays.copyOf(jArr, capacity < length * 2 ? length * 2 : capacity);
            Intrinsics.checkNotNullExpressionValue(jArrCopyOf, "copyOf(this, newSize)");
            this.data = jArrCopyOf;
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
