/*
 * Holds fixed layout values set once in the static initializer: minSize and gap both take
 * BaseDimensions.sizeSmall, elevation takes sizeLarge, and the counts 9 and 24 and a scale of 1.0
 * are set directly.
 */
package unnamed;

public final class LayoutConstants {
    public static final LayoutConstants INSTANCE = new LayoutConstants();

    public static final float minSize;
    public static final int maxCount;
    public static final float gap;

    public static final float elevation;

    public static final float scaleFactor;
    public static final int maxItems;

    static {
        BaseDimensions dimensions = BaseDimensions.INSTANCE;
        minSize = BaseDimensions.sizeSmall;
        maxCount = 9;
        gap = minSize;
        elevation = BaseDimensions.sizeLarge;
        float mediumSize = BaseDimensions.sizeMedium;
        maxItems = 24;
        scaleFactor = (float) 1.0;
    }
}
