package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog option that only closes the dialog. The case id tells the call sites apart and does not
 * change the behaviour.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final int caseId;

    public DialogCloseClickListener(Dialog dialog, int caseId) {
        this.dialog = dialog;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
