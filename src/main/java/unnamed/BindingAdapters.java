package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * The app's own binding conversions: visibility from a flag and a tint from a colour.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** {@link View#VISIBLE} when shown, {@link View#GONE} otherwise. */
    public static int toVisibility(boolean shown) {
        return shown ? View.VISIBLE : View.GONE;
    }

    /** Tints the view's background with the colour. */
    public static void setTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }
}
