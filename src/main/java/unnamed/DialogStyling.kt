package unnamed

import androidx.appcompat.app.AlertDialog

/** Styles shown alert dialogs the app's way. */
object DialogStyling {

    /**
     * Colours the dialog's buttons with the theme's primary colour. Call it after show(): the
     * buttons exist only then. Gives the same dialog.
     */
    @JvmStatic
    fun withColor(dialog: AlertDialog): AlertDialog {
        val color = ColorResources.getColor("primaryColor", null)
        for (which in intArrayOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)) {
            dialog.getButton(which)?.setTextColor(color)
        }
        return dialog
    }
}
