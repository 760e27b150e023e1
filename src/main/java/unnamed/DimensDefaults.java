/*
 * Holds shared size constants, filled once when the class is first used. The spacing values all
 * copy BaseDimens.spacing, textSize copies BaseDimens.textSize, and the rest are fixed literals.
 */
package unnamed;

public final class DimensDefaults {
    public static final int cornerRadius;
    public static final float defaultSpacing;
    public static final int fiveDp;
    public static final int iconSize;
    public static final float iconSizeLarge;
    public static final DimensDefaults INSTANCE = new DimensDefaults();
    public static final int pillSize;
    public static final float smallSpacing;
    public static final float textSize;
    public static final float tinySpacing;
    public static final float itemSpacing;

    static {
        BaseDimens baseDimens = BaseDimens.INSTANCE;
        defaultSpacing = BaseDimens.spacing;
        fiveDp = 5;
        cornerRadius = 18;
        // Each spacing value is copied from the one before, so defaultSpacing must be assigned
        // first; all four end up equal.
        smallSpacing = defaultSpacing;
        iconSize = 18;
        tinySpacing = smallSpacing;
        textSize = BaseDimens.textSize;
        pillSize = 10;
        itemSpacing = tinySpacing;
        iconSizeLarge = (float) 18.0;
    }
}
