package unnamed;

import android.content.DialogInterface;

/**
 * The "cancel"/"no" button of a confirmation dialog: it only closes the dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    private DialogCancelListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
