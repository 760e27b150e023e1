/*
 * Holds one of two things, chosen by the constructor and fixed in kind. The no-argument
 * constructor makes kind 0, an insertion-ordered set of longs kept in a long[] whose first size
 * slots are in use. The other constructors make kind 2, a message string numbered by size. Only
 * kind 2 changes toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

// kind 0 keeps a growable list of longs in value; kind 2 keeps a numbered message in value.
public final class MixedValue {

    public final int kind;
    public Object value;
    public int size;

    public MixedValue(int initialCapacity, String color) {
        kind = 2;
        this.size = initialCapacity;
        this.value = "Attributes incorrectly present on end tag";
    }

    /**
     * Requires kind 0. Duplicates are rejected after a linear scan. When the array is full it
     * grows to the larger of size + 1 and twice its length, so a full array of 2 becomes 4. The
     * new value goes into slot size.
     */
    public final boolean addUnique(long value) {
        if (!contains(value)) {
            if (size >= ((long[])this.value).length) {
                long[] jArr = (long[]) this.value;
                Object resultArray = Arrays.copyOf(jArr, Math.max(size + 1, jArr.length * 2));
                Intrinsics.checkNotNullExpressionValue(resultArray, "copyOf(this, newSize)");
                this.value = resultArray;
            }

            ((long[])this.value)[size] = value;

            if (size >= this.size) {
                size++;
            }

            return true;
        }
        return false;
    }

    public final boolean contains(long value) {
        int size = this.size;

        for (int i = 0; i < size; i++) {
            if (((long[])this.value)[i] == value) {
                return true;
            }
        }

        return false;
    }

    /**
     * Shifts later entries one slot left, so removing index 0 from [5, 7, 9] leaves [7, 9] with
     * size 2. An index at or beyond size returns false and changes nothing.
     */
    public final boolean removeAt(int index) {
        int savedSize = this.size;
        if (index < savedSize) {
            for (int i = index; i < savedSize - 1; i++) {
                ((long[])this.value)[(int) i] = ((long[])this.value)[i + 1];
            }

            this.size--;
            return true;
        } else {
            return false;
        }
    }

    public MixedValue(int size, String format, Object[] args) {
        kind = 2;
        value = String.format(format, args);
        this.size = size;
    }

    public MixedValue() {
        kind = 0;
        value = new long[2];
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 2:
                // A kind 2 value with size 3 prints as "3: " followed by the message.
                return size + ": " + (String)value;
            default:
                return super.toString();
        }
    }
}
