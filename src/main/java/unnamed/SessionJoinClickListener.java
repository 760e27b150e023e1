package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

public final class SessionJoinClickListener implements View.OnClickListener {
    public final UnifiedSessionJoinActivity activity;
    public final Boolean hasPermission;
    public final androidx.appcompat.app.AlertDialog alertDialog;

    public SessionJoinClickListener(UnifiedSessionJoinActivity activity,
                                    Boolean hasPermission,
                                    androidx.appcompat.app.AlertDialog dialog) {
        this.activity       = activity;
        this.hasPermission  = hasPermission;
        this.alertDialog    = dialog;
    }

    @Override
    public final void onClick(View view) {
        UnifiedSessionJoinActivity activity = this.activity;
        Boolean hasPermission = this.hasPermission;
        // The dialog held as an AlertDialog is used as a BaseDialog from here on.
        BaseDialog dialog = this.alertDialog;
        int i = UnifiedSessionJoinActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        // Posted to the UI thread before the branch, so it runs in both cases.
        activity.runOnUiThread(new ActivityRunnable(activity, 4));
        if (Intrinsics.areEqual(hasPermission, Boolean.TRUE)) {
            // An activity that is exiting gets finishOrNotify first, and then also goes through
            // leaveAndFinish.
            if (activity.isExiting) {
                activity.finishOrNotify();
            }
            activity.leaveAndFinish();
            EventRepository actions = EventRepository.actions;
            // The leave is reported after leaveAndFinish, using the activity's portal id and
            // token.
            actions.reportLeave(activity.getPortalId(), activity.getAuthToken());
        } else {
            // Null and false both count as not granted.
            activity.exitWithStatus(JoinStatusConstants.NOT_GRANTED);
        }
        // The dialog is dismissed on every path.
        dialog.dismiss();
    }
}
