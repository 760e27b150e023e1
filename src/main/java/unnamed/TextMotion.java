/*
 * Value type pairing a mode number with an animation flag; Static and Animated are the named
 * instances, and equality compares both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextMotion {
    public static final TextMotion Static = new TextMotion(2, false);
    public static final TextMotion Animated = new TextMotion(1, true);
    public final int mode;
    public final boolean isAnimated;

    public TextMotion(int mode, boolean isAnimated) {
        this.mode = mode;
        this.isAnimated = isAnimated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextMotion)) {
            return false;
        } else {
            return this.mode == ((TextMotion)other).mode && this.isAnimated == ((TextMotion)other).isAnimated;
        }
    }

    @Override
    public final int hashCode() {
        // Uses Boolean's hash values 1231 and 1237, so Static gives 2*31+1237 = 1299 and Animated
        // gives 31+1231 = 1262.
        return this.mode * 31 + (this.isAnimated ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Any other combination prints as Invalid.
        return Intrinsics.areEqual(this, Static) ? "TextMotion.Static" : (Intrinsics.areEqual(this, Animated) ? "TextMotion.Animated" : "Invalid");
    }
}
