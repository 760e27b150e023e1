/*
 * Packs a count of bits into 32-bit words, with bit i stored in word i/32 at position i mod 32,
 * low bit first. q is the logical size and p holds the words. Methods set and read single bits,
 * scan forward for the next set or clear bit, test whether a range is all clear, and reverse the
 * bit order in place. equals and hashCode use both q and the whole word array.
 */
package unnamed;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    public int[] p;
    /**
     * Logical bit count. Scans return it when nothing is found, and they cap their results at it.
     */
    public int q;

    public BitArray() {
        this.q = 0;
        this.p = new int[1];
    }

    public final void h(int i) {
        int[] iArr = this.p;
        int i2 = i / 32;
        iArr[i2] = (1 << (i & 31)) | iArr[i2];
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray bitArray = (BitArray) obj;
        if (this.q == bitArray.q && Arrays.equals(this.p, bitArray.p)) {
            return true;
        }
        return false;
    }

    public final boolean a(int i) {
        if ((this.p[i / 32] & (1 << (i & 31))) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the index of the first set bit at or after i, or q if there is none. The first word
     * is masked to drop the positions below i. For example, i 35 selects word 1 with mask
     * ~((1<<3)-1), which clears positions 0 to 2.
     */
    public final int b(int i) {
        int i2 = this.q;
        if (i >= i2) {
            return i2;
        }
        int i3 = i / 32;
        int i4 = (~((1 << (i & 31)) - 1)) & this.p[i3];
        while (i4 == 0) {
            i3++;
            int[] iArr = this.p;
            if (i3 == iArr.length) {
                return this.q;
            }
            i4 = iArr[i3];
        }
        int numberOfTrailingZeros = Integer.numberOfTrailingZeros(i4) + (i3 << 5);
        int i5 = this.q;
        return numberOfTrailingZeros > i5 ? i5 : numberOfTrailingZeros;
    }

    /**
     * Works like b but finds clear bits by inverting each word first. Spare positions past q then
     * read as clear, which is why the result is capped at q.
     */
    public final int c(int i) {
        int i2 = this.q;
        if (i >= i2) {
            return i2;
        }
        int i3 = i / 32;
        int i4 = (~((1 << (i & 31)) - 1)) & (~this.p[i3]);
        while (i4 == 0) {
            i3++;
            int[] iArr = this.p;
            if (i3 == iArr.length) {
                return this.q;
            }
            i4 = ~iArr[i3];
        }
        int numberOfTrailingZeros = Integer.numberOfTrailingZeros(i4) + (i3 << 5);
        int i5 = this.q;
        return numberOfTrailingZeros > i5 ? i5 : numberOfTrailingZeros;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.p) + (this.q * 31);
    }

    /**
     * Returns true when no bit in [i, i2) is set, and true for an empty range. Reversed or
     * out-of-range bounds throw. Example: i 3 and i2 8 give end 7 and mask (2<<7)-(1<<3) = 248,
     * covering bits 3 to 7.
     */
    public final boolean f(int i, int i2) {
        int i3;
        if (i2 < i || i < 0 || i2 > (i3 = this.q)) {
            throw new IllegalArgumentException();
        } else if (i2 == i) {
            return true;
        } else {
            int i4 = i2 - 1;
            int i5 = i / 32;
            int i6 = i4 / 32;
            for (int i7 = i5; i7 <= i6; i7++) {
                int i8 = 31;
                int i9 = i7 > i5 ? 0 : i & 31;
                if (i7 >= i6) {
                    i8 = i4 & 31;
                }
                // When the end position is 31, 2<<31 wraps to 0, and 0-(1<<start) still yields
                // every bit from start upward.
                if (((((2 << i8) - (1 << i9)) & this.p[i7]) != 0 ? 1 : 0) != 0) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Reverses the first q bits, so bit 0 trades places with bit q-1. Each used word is
     * bit-reversed by swapping runs of 1, 2, 4, 8 and then 16 bits. The result is stored at the
     * mirrored word index.
     */
    public final void g() {
        int[] iArr = new int[this.p.length];
        int i = (this.q - 1) / 32;
        int i2 = i + 1;
        for (int i3 = 0; i3 < i2; i3++) {
            long j = (long) this.p[i3];
            long j2 = ((long) ((1431655765 & j) << 1)) | ((j >> 1) & 1431655765);
            long j3 = ((long) ((858993459 & j2) << 2)) | ((j2 >> 2) & 858993459);
            long j4 = ((long) ((252645135 & j3) << 4)) | ((j3 >> 4) & 252645135);
            long j5 = ((long) ((16711935 & j4) << 8)) | ((j4 >> 8) & 16711935);
            iArr[i - i3] = (int) (((((long) ((65535 & j5) << 16)) | ((j5 >> 16) & 65535)) & 4294967295L));
        }
        int i4 = this.q;
        // When q is not a multiple of 32, the reversed bits sit high by the padding amount, so the
        // array is shifted down by that much. For example, q 40 uses 2 words, 64 bits in all, and
        // is shifted by 24.
        int i5 = i2 << 5;
        if (i4 != i5) {
            int i6 = i5 - i4;
            int i7 = iArr[0] >>> i6;
            for (int i8 = 1; i8 < i2; i8++) {
                int i9 = iArr[i8];
                iArr[i8 - 1] = (i9 << (32 - i6)) | i7;
                i7 = i9 >>> i6;
            }
            iArr[i2 - 1] = i7;
        }
        this.p = iArr;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(this.q);
        for (int i = 0; i < this.q; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(a(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    public BitArray(int i) {
        this.q = i;
        this.p = new int[(i + 31) / 32];
    }

    /**
     * Keeps the given array itself, not a copy. It should hold at least (i+31)/32 words for the
     * bit operations to stay in bounds.
     */
    public BitArray(int[] iArr, int i) {
        this.p = iArr;
        this.q = i;
    }

    /**
     * Copies the words, so later changes to the clone do not reach this array.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new BitArray((int[]) this.p.clone(), this.q);
    }
}
