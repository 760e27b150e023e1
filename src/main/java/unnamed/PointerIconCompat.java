/*
 * Wraps an optional platform PointerIcon. createSystemIcon fills it with system icon type 1002 on
 * API 24 and above and leaves it null below that.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.PointerIcon;

public final class PointerIconCompat {
    public final PointerIcon pointerIcon;

    public PointerIconCompat(PointerIcon pointerIcon) {
        this.pointerIcon = pointerIcon;
    }

    public static PointerIconCompat createSystemIcon(Context context) {
        // PointerIcon exists only from API 24, so older devices get a wrapper whose pointerIcon is
        // null, and callers must check for it.
        if (Build.VERSION.SDK_INT >= 24) {
            return new PointerIconCompat(PointerIconApi24.getSystemIcon(context, 1002));
        }

        return new PointerIconCompat(null);
    }
    /**
     * Keeps the PointerIcon calls in a separate class that is reached only behind the SDK check.
     */
    public static final class PointerIconApi24 {
        public static PointerIcon getSystemIcon(Context context, int type) {
            return PointerIcon.getSystemIcon(context, type);
        }

        public static PointerIcon load(Resources resources, int resourceId) {
            return PointerIcon.load(resources, resourceId);
        }

        public static PointerIcon create(Bitmap bitmap, float hotSpotX, float hotSpotY) {
            return PointerIcon.create(bitmap, hotSpotX, hotSpotY);
        }
    }
}
