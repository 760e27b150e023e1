package unnamed

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Screen-level helpers for the app's activities. */
object AppExtensions {

    /**
     * Pads [view] by the system bars' insets (status bar on top when [top], navigation bar at the
     * bottom when [bottom]) so that an edge-to-edge screen's content stays clear of them.
     */
    @JvmStatic
    fun applyWindowInsets(activity: Activity, view: View, top: Boolean, bottom: Boolean) {
        val start = view.paddingTop
        val end = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, start + if (top) bars.top else 0, v.paddingRight, end + if (bottom) bars.bottom else 0)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
