package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The cancel button of a custom-form dialog (the live poll pop-up, case 3, with the poll's id;
 * the session feedback dialog): closes the dialog without sending anything.
 */
public final class CancelClickListener implements View.OnClickListener {
    private final DialogFragment dialog;
    private final String id;
    private final int caseId;

    public CancelClickListener(DialogFragment dialog, String id, int caseId) {
        this.dialog = dialog;
        this.id = id;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
