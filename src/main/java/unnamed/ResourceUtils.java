/*
 * Reads colors and drawables from styled attribute arrays. When an attribute holds a non-zero
 * resource id, it is resolved through ColorResolver or DrawableLoader. The code falls back to the
 * array's own getter when the attribute is absent, the id is 0, or the loader returns null. It
 * also reports whether the system font scale counts as large.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public final class ResourceUtils {
    /**
     * Example: an attribute that points at a color resource is loaded through ColorResolver. A
     * literal color has no resource id, so getResourceId returns 0 and the color is read straight
     * from the array.
     */
    public static ColorStateList getColorStateList(Context context, TintTypedArray a, int index) {
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList tint = ColorResolver.getColorStateList(context, resourceId);
                if (tint != null) {
                    return tint;
                }
            }
        }
        return a.getColorStateList(index);
    }

    public static ColorStateList getColorStateListFromArray(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList tint = ColorResolver.getColorStateList(context, resourceId);
                if (tint != null) {
                    return tint;
                }
            }
        }
        return a.getColorStateList(index);
    }

    public static Drawable getDrawableFromArray(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = DrawableLoader.load(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return a.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // A scale of exactly 1.3 counts as large; a scale of 1.2 does not.
        return configuration.fontScale >= 1.3f;
    }
}
