/*
 * Collects ints in a buffer that can be larger than size, the count in use, and build copies out
 * exactly size elements. The constructor counts the whole given array as filled and then ensures
 * room for at least ten.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Growable builder for primitive {@code int} arrays.
 */
public final class PrimitiveIntBuilder extends Builder<int[]> {
    public int[] buffer;
    public int size;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int capacity) {
        int[] currentBuffer = this.buffer;
        if (currentBuffer.length < capacity) {
            // Grows to the larger of double the length and the request: length 10 with capacity 15
            // gives 20, and with capacity 25 gives 25.
            int newCapacity = currentBuffer.length * 2 > capacity ? currentBuffer.length * 2 : capacity;
            this.buffer = Arrays.copyOf(currentBuffer, newCapacity);
            Intrinsics.checkNotNullExpressionValue(this.buffer, "copyOf(this, newSize)");
        }
    }

    @Override
    public final Object build() {
        // Only the first size elements are copied, so spare capacity is not returned.
        int[] builtBuffer = Arrays.copyOf(this.buffer, this.size);
        Intrinsics.checkNotNullExpressionValue(builtBuffer, "copyOf(this, newSize)");
        return builtBuffer;
    }

    public PrimitiveIntBuilder(int[] bufferWithData) {
        super();
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        // A 3-element array gives size 3, and ensureCapacity(10) then grows the buffer to max(6,
        // 10) = 10 slots.
        this.size = this.buffer.length;
        this.ensureCapacity(10);
    }
}
