/*
 * Rx Action that, when run, closes the logout progress dialog and then calls the completion
 * callback.
 */
package unnamed;

import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.zoho.backstage.activity.EventActivity;

public final class LogOutDialogRunnable implements Action {

    public final EventActivity activity;

    public final ProgressDialog progressBar;

    public final Function0 onLogOutCompleted;

    public LogOutDialogRunnable(EventActivity eventActivity, ProgressDialog progressDialog, Function0 onLogOutCompleted) {
        this.activity = eventActivity;
        this.progressBar = progressDialog;
        this.onLogOutCompleted = onLogOutCompleted;
    }

    @Override
    public final void run() {
        EventActivity activity = this.activity;
        Dialog progressBar = this.progressBar;
        Function0 onLogOutCompleted = this.onLogOutCompleted;
        int requestCode = EventActivity.defaultFlag;
        // Each captured value goes through a Kotlin null check, which throws before the dialog is
        // touched if any value is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(progressBar, "$progressBar");
        Intrinsics.checkNotNullParameter(onLogOutCompleted, "$onLogOutCompleted");
        // Dismissing first means the callback only runs after the progress dialog is gone.
        progressBar.dismiss();
        onLogOutCompleted.invoke();
    }
}
