package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Moves focus to input views and shows the soft keyboard for them. */
object KeyboardUtils {

    /** Gives the view the focus, as if it had been touched. */
    @JvmStatic
    fun requestFocus(view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }

    /** Shows the soft keyboard for the view. */
    @JvmStatic
    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
