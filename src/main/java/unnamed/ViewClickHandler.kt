package unnamed

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.chip.Chip
import com.zoho.backstage.activity.ImageDialog
import com.zoho.backstage.activity.SessionJoinActivity
import com.zoho.backstage.model.web.onAir.Data
import com.zoho.backstage.view.chip.ChipAutoCompleteTextView

// A callback class that handles the click action for the views
class ViewClickHandler(val first: Any?, val second: Any?, val type: Int) :
    View.OnClickListener {

    /**
     * The type decides what first and second must be; any other pair fails its cast with
     * ClassCastException.
     */
    override fun onClick(v: View) {

        // Cases to handle when a view gets clicked
        when (type) {

            // Type 0 was Snackbar's own action click (run the listener, then dismiss with the
            // action event), merged into this class by the shrinker; Snackbar.setAction does that
            // itself, so only the app's types stay.

            // Type 1 (the event screen's time-zone row) is TimezoneRowClickListener.

            // Restart the session join screen with the current session or meeting
            2 -> {
                first as AlertDialog
                second as SessionJoinActivity
                first.dismiss()
                // The same intent is reused to start the screen again after it finishes.
                second.finish()
                // The old value is removed first, and a null table is stored as an empty string,
                // so the extra is always present.
                second.intent.removeExtra("networkTable")
                if (second.networkTable != null) {
                    second.intent.putExtra("networkTable", second.networkTable)
                } else {
                    second.intent.putExtra("networkTable", "")
                }
                // A session id takes precedence over a meeting id; with neither, no session extra
                // is added.
                if (second.sessionId != null) {
                    val data = Data()
                    data.sessionId = second.sessionId
                    data.isRehearsal = second.isRehearsal
                    val bundle = Bundle()
                    bundle.putParcelable("session", data)
                    second.intent.putExtras(bundle)
                } else if (second.meetingId != null) {
                    val data = Data()
                    data.meetingId = second.meetingId
                    val bundle = Bundle()
                    bundle.putParcelable("session", data)
                    second.intent.putExtras(bundle)
                }
                second.startActivity(second.intent)
                first.dismiss()
                return
            }

            // To pick an image from the edit profile bottom sheet
            3 -> {
                first as Dialog
                second as EditProfileBottomSheet
                first.dismiss()
                val photoPickerIntent = Intent()
                // The wildcard type is narrowed by the mime type extra to PNG and JPEG images.
                photoPickerIntent.type = "*/*"
                val mimeTypes = arrayOf("image/png", "image/jpg", "image/jpeg")
                photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                photoPickerIntent.action = Intent.ACTION_GET_CONTENT
                photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
                val activity: ComponentActivity? = second.activity
                // Without an attached activity nothing is launched, though the dialog is already
                // closed.
                if (activity != null) {
                    activity.startActivityForResult(Intent.createChooser(photoPickerIntent, LanguageStrings.get("lbl.choose.photo")), 121)
                }
                return
            }

            // Open the image in a preview dialog
            4 -> {
                first as ImageView
                second as String
                ImageDialog.launch(first.context, second)
                return
            }

            // Show the dialog for the given value
            5 -> {
                first as View
                second as String
                // Every view id takes the same branch.
                when (v.id) {
                    else -> {
                        JoinDialogs.openLink(first.context, second)
                        return
                    }
                }
            }

            // Remove the chip from the text view
            else -> {
                first as ChipAutoCompleteTextView
                second as Chip
                ChipAutoCompleteTextView.removeChip(first, second)
            }

        }
    }
}
