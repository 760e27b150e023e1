/*
 * A Runnable that dismisses the dialog it holds. Kind 0 takes the first branch and any other kind
 * takes the progress-dialog branch, and both end in dismiss().
 */
package unnamed;


import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;


public final class DismissDialogRunnable implements Runnable {
    public final int kind;
    public final Dialog dialog;

    public DismissDialogRunnable(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            default: {
                Dialog progressDialog = this.dialog;
                Defaults defaults = Defaults.INSTANCE;
                Intrinsics.checkNotNullParameter(progressDialog, "$progressDialog");
                progressDialog.dismiss();
                return;
            }
        }

    }
}
