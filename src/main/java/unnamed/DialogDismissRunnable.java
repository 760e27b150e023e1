/*
 * Runnable that dismisses its dialog when run. Each case of the switch on action, including the
 * default for values other than 0, 1 and 2, calls dismiss, so every action value ends the same
 * way.
 */
package unnamed;

import android.app.Dialog;

public final class DialogDismissRunnable implements Runnable {
    public final int action;
    public final Dialog dialog;

    public DialogDismissRunnable(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
