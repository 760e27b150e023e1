/*
 * Maps a sheet value and the sheet's packed size to an offset, or to null when that value has no
 * offset.
 */
package unnamed;

import androidx.compose.ui.unit.IntSize;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScrollOffsetCalculator extends Lambda implements Function2 {
    public final SheetSettings config;
    public final float maxOffset;

    public ScrollOffsetCalculator(float maxOffset2, SheetSettings config2) {
        super(2);
        this.maxOffset = maxOffset2;
        this.config = config2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SheetValue value = (SheetValue) obj;
        long sheetSize = ((IntSize) obj2).packedValue;
        Float offset = null;
        // With maxOffset 1000: ordinal 0 gives 1000. Ordinal 1 with height 400 gives 600, floored
        // at 0, and null if the height is 0. Ordinal 2 gives 500 when the height is at least 500
        // and partial expansion is not skipped, and null otherwise, so a height of 400 gives null.
        switch (value.ordinal()) {
            case 0:
                offset = this.maxOffset;
                break;
            case 1:
                if (IntSize.height(sheetSize) != 0) {
                    offset = Math.max(0.0f, this.maxOffset - IntSize.height(sheetSize));
                }
                break;
            case 2:
                float b = IntSize.height(sheetSize);
                float f2 = this.maxOffset;
                if (!(b < f2 / 2) && !this.config.skipPartiallyExpanded) {
                    offset = f2 / 2.0f;
                }
                break;
            default:
                throw new IllegalItemException();
        }
        return offset;
    }
}
