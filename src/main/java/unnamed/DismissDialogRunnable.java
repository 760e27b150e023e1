package unnamed;

import kotlinx.coroutines.Job;

import android.app.Dialog;

import com.zoho.backstage.accountSettings.edit.ProfileEditActivity;

public final class DismissDialogRunnable implements Job {
    public final int kind;
    public final Dialog dialog;

    public DismissDialogRunnable(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Both branches dismiss the same dialog. The kind only selects which parameter name the
        // null check reports.
        switch (this.kind) {
            case 0: {
                Dialog dialog = this.dialog;
                int marker = ProfileEditActivity.initMarker;
                NullChecks.checkParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            default: {
                Dialog progressDialog = this.dialog;
                Defaults defaults = Defaults.INSTANCE;
                NullChecks.checkParameter(progressDialog, "$progressDialog");
                progressDialog.dismiss();
                return;
            }
        }

    }
}
