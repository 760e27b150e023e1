/*
 * Reacts to the position chosen in a social profile spinner. Position 0 hides the spinner and the
 * profiles container and closes the soft keyboard for the text field. Any other position shows
 * both views.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.zoho.backstage.accountSettings.edit.SocialProfileEditText

class SocialProfileSpinnerListener(
    val editText: SocialProfileEditText
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == 0) editText.binding.spinner.gone() else editText.binding.spinner.visible()
        if (it == 0) {
            val view = editText.editText
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        if (it != 0) editText.binding.socialProfilesContainer.visible() else editText.binding.socialProfilesContainer.hide()
    }
}
