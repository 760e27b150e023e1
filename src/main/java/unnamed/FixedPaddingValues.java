/*
 * Fixed padding stored in start, top, end and bottom order, with left and right worked out from
 * the layout direction on each call. Equality, hashing and text form cover all four values, so two
 * instances built with the same arguments compare equal.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.unit.Dp;

public final class FixedPaddingValues implements PaddingValues {
    public final float bottom;

    public final float end;
    public final float start;
    public final float top;

    /**
     * The arguments map to start, top, end and bottom in that order, not left/right.
     */
    public FixedPaddingValues(float f, float f2, float f3, float f4) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
    }

    @Override
    public final float calculateBottomPadding() {
        return this.bottom;
    }

    @Override
    public final float calculateLeftPadding(LayoutDirection layoutDirection) {
        // For left-to-right, left is start; any other direction swaps to end, so start=8, end=16
        // in Rtl gives left=16.
        if (layoutDirection == LayoutDirection.Ltr) {
            return this.start;
        }
        return this.end;
    }

    @Override
    public final float calculateRightPadding(LayoutDirection layoutDirection) {
        // Mirrors the left calculation: with start=8, end=16 in Rtl, right resolves to start,
        // which is 8.
        if (layoutDirection == LayoutDirection.Ltr) {
            return this.end;
        }
        return this.start;
    }

    @Override
    public final float calculateTopPadding() {
        return this.top;
    }

    @Override
    public final boolean equals(Object obj) {
        // This also rejects null, because instanceof is false for null.
        if (!(obj instanceof FixedPaddingValues)) {
            return false;
        }
        FixedPaddingValues fixedPaddingValues = (FixedPaddingValues) obj;
        return Dp.a(this.start, fixedPaddingValues.start) && Dp.a(this.top, fixedPaddingValues.top) && Dp.a(this.end, fixedPaddingValues.end) && Dp.a(this.bottom, fixedPaddingValues.bottom);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in start, top, end, bottom order, so swapping two values usually
        // changes the hash.
        int hash = Float.floatToIntBits(this.start) * 31;
        int hash2 = HashCodes.combine(this.top, hash, 31);
        int hash3 = HashCodes.combine(this.end, hash2, 31);
        // The bottom bits are added last without a further multiply.
        return Float.floatToIntBits(this.bottom) + hash3;
    }

    @Override
    public final String toString() {
        // Gives text like "PaddingValues(start=…, top=…, end=…, bottom=…)", listing the fields in
        // the constructor's order.
        StringBuilder sb = StringBuilders.create("PaddingValues(start=");
        sb.append(Dp.b(this.start));
        sb.append(", top=");
        sb.append(Dp.b(this.top));
        sb.append(", end=");
        sb.append(Dp.b(this.end));
        sb.append(", bottom=");
        sb.append(Dp.b(this.bottom));
        sb.append(')');
        return sb.toString();
    }
}
