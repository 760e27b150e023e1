package unnamed;

import android.app.Dialog;

import io.reactivex.functions.Action;

/**
 * Closes a loader dialog when the task it covers ends. The case id tells the call sites apart and
 * does not change the behaviour.
 */
public final class DialogDismissAction implements Action {
    private final Dialog dialog;
    private final int caseId;

    public DialogDismissAction(Dialog dialog) {
        this(dialog, 0);
    }

    public DialogDismissAction(Dialog dialog, int caseId) {
        this.dialog = dialog;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
