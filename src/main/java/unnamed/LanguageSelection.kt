package unnamed

import androidx.databinding.ObservableInt
import com.zoho.backstage.model.site.Languages

/**
 * The language picked in the language chooser, shared by its rows: [selectedItems] holds the one
 * picked (by id) and [changes] ticks on every pick so the rows redraw their check marks.
 */
object LanguageSelection {

    @JvmField
    var selectedItems: MutableMap<String, Languages> = HashMap()

    @JvmField
    val changes = ObservableInt()

    /** Makes [language] the only one picked. */
    @JvmStatic
    fun select(language: Languages) {
        selectedItems.clear()
        selectedItems[language.id] = language
        changes.set(changes.get() + 1)
    }
}
