package unnamed;

import androidx.compose.ui.unit.Dp;

public final class Dimens {
    public static final Dimens INSTANCE = new Dimens();
    public static final Dp iconSize;
    public static final Dp spacingSmall;
    public static final TextStyles.TextStyle textStyle;
    public static final Dp spacingXSmall;
    public static final Dp spacingLarge;
    public static final Dp spacingMedium;
    
    static {
        // Resulting sizes in dp: icon 28, small 4, x-small 8, medium 12, large 16.
        float iconSizeValue = 8.0F * 3.5F;
        iconSize = Dimen.dp(iconSizeValue);

        float spacingSmallValue = 4.0F;
        Dp defaultDp = Dimen.DEFAULT;
        spacingSmall = Dimen.dp(spacingSmallValue);

        float spacingLargeValue = 4.0F * 4.0F;
        spacingLarge = Dimen.dp(spacingLargeValue);

        float spacingMediumValue = 4.0F * 3.0F;
        spacingMedium = Dimen.dp(spacingMediumValue);

        textStyle = TextStyles.DEFAULT;

        // Derived from the small spacing: 2 × 4 = 8 dp.
        float spacingXSmallValue = (float)2.0D * spacingSmallValue;
        spacingXSmall = Dimen.dp(spacingXSmallValue);
    }
}
