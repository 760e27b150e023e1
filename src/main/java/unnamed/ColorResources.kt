package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import com.zoho.backstage.PortalApplication

/**
 * The app's colours and drawables. Named colours ("primaryColor", "primaryTextColor", …) come from
 * the event's branding, handed over with [update]; without branding for a name the app theme's
 * matching attribute is used.
 */
object ColorResources {

    @Volatile
    private var themeColors: Map<String, Int> = emptyMap()

    private val themeAttributes = mapOf(
        "primaryColor" to android.R.attr.colorPrimary,
        "primaryColorDark" to android.R.attr.colorPrimaryDark,
        "accentColor" to android.R.attr.colorAccent,
        "primaryTextColor" to android.R.attr.textColorPrimary,
        "secondaryTextColor" to android.R.attr.textColorSecondary,
    )

    /** Replaces the named colours with those of the event's branding. */
    @JvmStatic
    fun update(colors: Map<String, Int>) {
        themeColors = HashMap(colors)
    }

    /** The named colour: the branding's, else [fallback], else the app theme's. */
    @JvmStatic
    @JvmOverloads
    fun getColor(name: String, fallback: Int? = null): Int {
        themeColors[name]?.let { return it }
        if (fallback != null) return fallback
        val attr = themeAttributes[name] ?: return Color.BLACK
        val value = TypedValue()
        val context = PortalApplication.getInstance()
        if (!context.theme.resolveAttribute(attr, value, true)) return Color.BLACK
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(PortalApplication.getInstance(), resId)

    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int): Drawable? =
        ContextCompat.getDrawable(PortalApplication.getInstance(), resId)

    /** The colour with its alpha set to [alpha] (0 to 1). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())

    /** The drawable tinted with a colour resource. */
    @JvmStatic
    fun getTintedDrawable(@DrawableRes resId: Int, @ColorRes colorId: Int): Drawable? =
        getDrawable(resId)?.mutate()?.apply { setTint(getColor(colorId)) }

    /** The drawable tinted with a named colour. */
    @JvmStatic
    fun getThemedDrawable(@DrawableRes resId: Int, colorName: String): Drawable? =
        getDrawable(resId)?.mutate()?.apply { setTint(getColor(colorName)) }

    /**
     * Sets the view's text colour to the named colour, at [alpha] (0 to 1) when one is given; the
     * default 0 keeps the colour's own alpha.
     */
    @JvmStatic
    @JvmOverloads
    fun setColor(view: TextView, colorName: String, alpha: Float = 0f, fallback: Int? = null) {
        val color = getColor(colorName, fallback)
        view.setTextColor(if (alpha > 0f) withAlpha(color, alpha) else color)
    }

    /** The colour for body text. */
    @JvmStatic
    val textColor: Int
        get() = getColor("primaryTextColor")

    /** The colour for the outline of input boxes. */
    @JvmStatic
    fun getStrokeColor(): Int = getColor("primaryColor")

    /**
     * Paints a screen's root with the branding's "backgroundColor", else with the window
     * background of [context]'s theme.
     */
    @JvmStatic
    fun applyRootBackground(view: View, context: Context) {
        val value = TypedValue()
        val themed = if (context.theme.resolveAttribute(android.R.attr.colorBackground, value, true)) value.data else Color.WHITE
        view.setBackgroundColor(getColor("backgroundColor", themed))
    }

    /** Gives a button the branding's primary colour as its background tint. */
    @JvmStatic
    fun applyStyle(button: View) {
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(getColor("primaryColor")))
    }
}
