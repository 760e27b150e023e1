package unnamed

import android.app.Dialog
import androidx.lifecycle.Observer

/** Shows the loader dialog while loading and dismisses it after. */
class DialogObserver(private val dialog: Dialog) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            if (!dialog.isShowing) dialog.show()
        } else if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
