/*
 * Runnable tied to an EventActivity whose action depends on kind. Kind 0 opens MyLeadsActivity
 * through navigateTo, with isScanOnly set to true and request code 12345; any other kind posts an
 * ActivityRunnable of kind 1 to the activity's UI thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.myLeads.MyLeadsActivity;

public final class EventActivityRunnable implements Runnable {
	public final int kind;
	public final EventActivity eventActivity;

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				EventActivity eventActivity = this.eventActivity;
				Intrinsics.checkNotNullParameter(eventActivity, "this$0");
				Bundle bundle = new Bundle();
				bundle.putBoolean("isScanOnly", true);
				eventActivity.navigateTo(MyLeadsActivity.class, null, bundle, 12345, false);
				return;
			}
			default: {
				EventActivity eventActivity2 = this.eventActivity;
				Intrinsics.checkNotNullParameter(eventActivity2, "this$0");
				// runOnUiThread runs the action at once if this code is already on the UI thread,
				// and queues it otherwise.
				eventActivity2.runOnUiThread(new ActivityRunnable(eventActivity2, 1));
				return;
			}
		}
	}

	public EventActivityRunnable(EventActivity eventActivity, int i) {
		this.kind = i;
		this.eventActivity = eventActivity;
	}
}
