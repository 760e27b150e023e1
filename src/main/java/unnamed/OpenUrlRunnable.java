/*
 * Runnable that posts an ActivityTask with code 3, carrying a title and a url, to the activity's
 * UI thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.zoho.backstage.activity.EventActivity;

public final class OpenUrlRunnable implements Runnable {
    public final EventActivity activity;
    public final String title;
    public final String url;

    public OpenUrlRunnable(EventActivity eventActivity, String str, String str2) {
        this.activity = eventActivity;
        this.title = str;
        this.url = str2;
    }

    @Override
public final void run() {
        Activity activity = this.activity;
        String title = this.title;
        String url = this.url;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the activity and the url are null-checked; the title may be null.
        Intrinsics.checkNotNullParameter(url, "$url");
        activity.runOnUiThread(new ActivityTask(activity, title, url, 3));
    }
}
