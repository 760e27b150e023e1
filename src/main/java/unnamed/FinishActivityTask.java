/*
 * Finishes one activity and then exits the whole process with status 0. This happens only while a
 * second, checked activity is neither finishing nor destroyed; otherwise run does nothing.
 */
package unnamed;

import android.app.Activity;

public final class FinishActivityTask implements Runnable {

    public final Activity checkedActivity;
    public final Activity finishingActivity;

    public FinishActivityTask(Activity activity, Activity activity2) {
        super();
        this.checkedActivity = activity;
        this.finishingActivity = activity2;
    }

    @Override
    public final void run() {
        if (!this.checkedActivity.isFinishing() && !this.checkedActivity.isDestroyed()) {
            this.finishingActivity.finish();
            Runtime.getRuntime().exit(0);
        }
    }
}
