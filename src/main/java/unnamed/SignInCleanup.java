package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Ref;

/**
 * Last step of a sign-in, whatever its outcome: closes the progress dialog if one was shown. The
 * sign-in listener was told of the new session when the dialog opened; false would tell it that the
 * user signed out (as SignOutCleanup does).
 */
public final class SignInCleanup implements Action {
    private final boolean isSilent;
    private final Activity activity;
    private final Ref.ObjectRef<ProgressDialog> progressDialogRef;

    public SignInCleanup(boolean isSilent, Activity activity, Ref.ObjectRef<ProgressDialog> progressDialogRef) {
        this.isSilent = isSilent;
        this.activity = activity;
        this.progressDialogRef = progressDialogRef;
    }

    @Override
    public void run() {
        ProgressDialog dialog = progressDialogRef.element;
        // The dialog exists only for a visible sign-in with an activity.
        if (dialog == null || isSilent || activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }
}
