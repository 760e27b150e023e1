package unnamed

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

/** Styling helpers for views. */
object ViewStyle {

    /** Tints [view]'s background with [color]. */
    @JvmStatic
    fun setBackgroundTint(view: View, color: Int) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
    }
}
