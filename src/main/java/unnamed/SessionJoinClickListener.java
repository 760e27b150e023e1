/*
 * On click, runs an ActivityRunnable through runOnUiThread. When permission is TRUE it then leaves
 * and finishes the activity; otherwise it shows the NOT_GRANTED status. The dialog is dismissed on
 * both paths.
 */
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
        androidx.appcompat.app.AlertDialog dialog = this.alertDialog;
        int i = UnifiedSessionJoinActivity.DEFAULT_INT;
        // The null checks on the captured activity and dialog come first, so a missing one throws
        // before anything runs.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        // runOnUiThread runs the runnable at once when called on the UI thread, where click
        // handlers run, so it executes before the leave steps.
        activity.runOnUiThread(new ActivityRunnable(activity, 4));
        // areEqual treats a null Boolean as not TRUE, so a null permission takes the NOT_GRANTED
        // branch.
        if (Intrinsics.areEqual(hasPermission, Boolean.TRUE)) {
            // An activity still in its session leaves the current module's room first, and then also
            // goes through leaveAndFinish.
            if (activity.getInSession()) {
                activity.leaveCurrentModule();
            }
            activity.leaveAndFinish();
            EventRepository.OnAirActions actions = EventRepository.actions;
            // The leave is reported after leaveAndFinish, for the activity's portal and event.
            actions.leaveSession(activity.getPortalId(), activity.getEventId());
        } else {
            activity.showSessionStatus(JoinStatusConstants.NOT_GRANTED);
        }
        // Dismissed on both branches, including after leaveAndFinish has started finishing the
        // activity.
        dialog.dismiss();
    }
}
