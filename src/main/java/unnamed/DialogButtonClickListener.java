/*
 * Click handler for alert dialog buttons that always dismisses the bound dialog; the index chosen
 * at construction decides whether a global dismiss callback also runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class DialogButtonClickListener implements android.view.View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog alertDialog;
    /**
     * Selects the branch in onClick: 0, 1 and 2 only dismiss, and any other value also notifies
     * GlobalEventHolder.dismissListener.
     */
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                androidx.appcompat.app.AlertDialog boothDialog = this.alertDialog;
                Intrinsics.checkNotNullParameter(boothDialog, "$alertDialog");
                boothDialog.dismiss();
                return;
            case 1:
                androidx.appcompat.app.AlertDialog sessionDialog = this.alertDialog;
                Intrinsics.checkNotNullParameter(sessionDialog, "$alertDialog");
                sessionDialog.dismiss();
                return;
            case 2:
                androidx.appcompat.app.AlertDialog unifiedDialog = this.alertDialog;
                Intrinsics.checkNotNullParameter(unifiedDialog, "$alertDialog");
                unifiedDialog.dismiss();
                return;
            // For example, index 3 reaches here: the dialog is dismissed first, then the shared
            // listener, if one is registered, is told through onDialogDismissed.
            default:
                androidx.appcompat.app.AlertDialog playerDialog = this.alertDialog;
                Intrinsics.checkNotNullParameter(playerDialog, "$alertDialog");
                playerDialog.dismiss();
                GlobalEventHolder.DismissListener listener = GlobalEventHolder.dismissListener;
                // With no listener registered, the dismissal happens with no further callback.
                if (listener != null) {
                    listener.onDialogDismissed();
                    return;
                }
                return;
        }
    }

    public DialogButtonClickListener(androidx.appcompat.app.AlertDialog dialog, int index) {
        this.index = index;
        this.alertDialog = dialog;
    }
}
