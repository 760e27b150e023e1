/*
 * A corner radius held as one long: getX reads the float in the high 32 bits and getY the float in
 * the low 32 bits. Zero packs two zero floats. toString prints the circular form when both halves
 * are equal and the elliptical form otherwise. hashCode XORs the two halves, and equals compares
 * the raw longs.
 */
package unnamed;

public final class CornerRadius {
    public static final Companion Companion = new Companion();
    public static final long Zero;

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static String toString(long packed) {
        // Compared as floats, so equal x and y give the one-value "CornerRadius.circular(...)"
        // text.
        return (getX(packed) == getY(packed) ? true : false) ? StringBuilderFactory.create("CornerRadius.circular(").append(DimensionResources.format(getX(packed))).append(')').toString() : StringBuilderFactory.create("CornerRadius.elliptical(").append(DimensionResources.format(getX(packed))).append(", ").append(DimensionResources.format(getY(packed))).append(')').toString();
    }

    public static int hashCode(long packed) {
        return (int) (packed ^ packed >>> 32);
    }

    public static final boolean equals(long first, long second) {
        return first == second;
    }

    static {
        Zero = FloatPairs.pack(0.0F, 0.0F);
    }

    public static final class Companion {
    }
}
