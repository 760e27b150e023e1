package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.myLeads.MyLeadsActivity;

/**
 * One Runnable class for the event screen's posted actions, selected by kind. Kind 0 opens
 * MyLeadsActivity with all its pages; kind 1 shows the lead-scan button again. The activity must
 * be an EventActivity for both, or the cast throws.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EventActivity eventActivity = (EventActivity) this.activity;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isScanOnly", false);
                eventActivity.navigateTo(MyLeadsActivity.class, null, bundle, 12345, false);
                return;
            }
            case 1: {
                EventActivity eventActivity = (EventActivity) this.activity;
                ViewVisibility.show(eventActivity.getBaseBinding().scanIv);
                return;
            }
            default:
                throw new IllegalArgumentException("No posted action of kind " + this.kind + " for " + this.activity);
        }
    }
}
