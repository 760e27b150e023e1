/*
 * Holds fixed dp sizes and a default text style, all computed once in the static initializer.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

public final class Dimens {
    public static final Dimens INSTANCE = new Dimens();
    public static final float iconSize;
    public static final float spacingSmall;
    public static final TextStyle textStyle;
    public static final float spacingXSmall;
    public static final float spacingLarge;
    public static final float spacingMedium;
    
    static {
        // 8 × 3.5 gives 28 dp.
        float iconSizeValue = 8.0F * 3.5F;
        iconSize = DpKt.getDp(iconSizeValue);

        float spacingSmallValue = 4.0F;
        Dp.Companion defaultDp = Dp.Companion;
        spacingSmall = DpKt.getDp(spacingSmallValue);

        // 4 × 4 gives 16 dp.
        float spacingLargeValue = 4.0F * 4.0F;
        spacingLarge = DpKt.getDp(spacingLargeValue);

        // 4 × 3 gives 12 dp.
        float spacingMediumValue = 4.0F * 3.0F;
        spacingMedium = DpKt.getDp(spacingMediumValue);

        textStyle = TextStyle.Companion.getDefault();

        // 2 × 4 gives 8 dp, twice spacingSmall.
        float spacingXSmallValue = (float)2.0D * spacingSmallValue;
        spacingXSmall = DpKt.getDp(spacingXSmallValue);
    }
}
