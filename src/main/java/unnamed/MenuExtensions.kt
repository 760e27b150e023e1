package unnamed

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Menu
import androidx.appcompat.view.menu.MenuBuilder

/**
 * Shows the icons of the menu's items also in the overflow list, tinted with [color] (the theme's
 * primary colour when null).
 */
@SuppressLint("RestrictedApi")
fun Menu.enableIconsInMenu(color: Int?) {
    if (this is MenuBuilder) {
        setOptionalIconsVisible(true)
    }
    val tint = color ?: ColorResources.getColor("primaryColor", null)
    for (i in 0 until size()) {
        getItem(i).icon?.mutate()?.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
    }
}
