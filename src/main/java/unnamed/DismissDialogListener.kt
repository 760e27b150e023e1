package unnamed

import android.app.Dialog
import android.view.View

/** A dialog's "no" button: it only closes the dialog; [code] tells the call sites apart. */
class DismissDialogListener(private val dialog: Dialog, private val code: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
