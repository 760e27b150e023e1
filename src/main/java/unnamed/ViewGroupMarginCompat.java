/*
 * Static helpers that each call the same-named method on ViewGroup.MarginLayoutParams. Start and
 * end margins follow layout direction: start is left in left-to-right layouts and right in
 * right-to-left ones.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupMarginCompat {

    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginStart();
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginEnd();
    }

    public static boolean isMarginRelative(ViewGroup.MarginLayoutParams lp) {
        // True once a start or end margin has been set on these params.
        return lp.isMarginRelative();
    }

    public static void setLayoutDirection(ViewGroup.MarginLayoutParams lp, int layoutDirection) {
        lp.setLayoutDirection(layoutDirection);
    }

    public static int getLayoutDirection(ViewGroup.MarginLayoutParams lp) {
        return lp.getLayoutDirection();
    }

    /**
     * Maps the start and end margins onto the left and right margins for the given direction.
     */
    public static void resolveLayoutDirection(ViewGroup.MarginLayoutParams lp, int layoutDirection) {
        lp.resolveLayoutDirection(layoutDirection);
    }

    public static void setMarginStart(ViewGroup.MarginLayoutParams lp, int marginStart) {
        lp.setMarginStart(marginStart);
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams lp, int marginEnd) {
        lp.setMarginEnd(marginEnd);
    }
}
