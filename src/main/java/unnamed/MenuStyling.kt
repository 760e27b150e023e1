@file:JvmName("MenuStyling")

package unnamed

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.Menu

/** Draws every item's icon and title of this menu in [color]. */
fun Menu.tintItems(color: Int) {
    for (i in 0 until size()) {
        val item = getItem(i)
        item.icon?.mutate()?.setTint(color)
        val title = item.title ?: continue
        item.title = SpannableString(title).apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** Sets every item's title of this menu in [typeface] (the default typeface when null). */
fun Menu.styleItems(typeface: Typeface?) {
    // A span with a Typeface object exists from API 28 on.
    if (Build.VERSION.SDK_INT < 28) return
    for (i in 0 until size()) {
        val item = getItem(i)
        val title = item.title ?: continue
        item.title = SpannableString(title).apply {
            setSpan(TypefaceSpan(typeface ?: Typeface.DEFAULT), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
