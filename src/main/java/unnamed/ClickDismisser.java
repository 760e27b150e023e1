/*
 * Click listener that dismisses the AlertDialog it was built with. The kind picks one of two
 * branches, which differ only in the static field they read before dismissing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.SessionJoinActivity;

public final class ClickDismisser implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog alertDialog;
    public final int kind;

    @Override
    public final void onClick(View unused) {
        // Kind 0 takes the first branch and every other value takes the second. The clicked view
        // is ignored in both.
        if (kind == 0) {
            androidx.appcompat.app.AlertDialog alert = this.alertDialog;
            int flag = EventActivity.defaultFlag;
            Intrinsics.checkNotNullParameter(alert, "$alertDialog");
            alert.dismiss();
        } else {
            androidx.appcompat.app.AlertDialog alert = this.alertDialog;
            int idx = SessionJoinActivity.initialIndex;
            Intrinsics.checkNotNullParameter(alert, "$alertDialog");
            alert.dismiss();
        }
    }

    /**
     * The dialog must not be null, because onClick checks it and throws before calling dismiss.
     */
    public ClickDismisser(androidx.appcompat.app.AlertDialog alertDialog, int which) {
        this.kind = which;
        this.alertDialog = alertDialog;
    }
}
