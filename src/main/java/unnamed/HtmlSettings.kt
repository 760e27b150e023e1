package unnamed

import androidx.core.text.HtmlCompat

/** How the app turns message HTML into text: [DEFAULT] is the legacy mode, where each block is set off by blank lines. */
enum class HtmlSettings(val flags: Int) {
    DEFAULT(HtmlCompat.FROM_HTML_MODE_LEGACY)
}
