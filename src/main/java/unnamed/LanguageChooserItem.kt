package unnamed

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import com.zoho.backstage.model.site.Languages

/**
 * One row of the language chooser (layout language_chooser_item): the language's name, whether it
 * is the one picked ([LanguageSelection]), and the tap that picks it.
 */
class LanguageChooserItem(val context: Context, val language: Languages) {

    val name: String = language.name ?: language.code

    val isSelected: ObservableBoolean = object : ObservableBoolean(LanguageSelection.changes) {
        override fun get(): Boolean = LanguageSelection.selectedItems.containsKey(language.id)
    }

    fun onClick(view: View) {
        LanguageSelection.select(language)
    }
}
