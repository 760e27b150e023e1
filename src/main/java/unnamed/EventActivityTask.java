/*
 * Runnable that performs one of three UI steps on an EventActivity, chosen by the action code
 * given at construction. Code 0 has the web view run JavaScript that opens the user profile modal.
 * Code 1 sets up the navigation drawer. Any other value wires up the header's language list and
 * its view model.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.backstage.activity.EventActivity;

import java.util.Objects;

public final class EventActivityTask implements Runnable {
    public final int action;
    public final EventActivity activity;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                EventActivity eventActivity = this.activity;
                int i = EventActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(eventActivity, "this$0");
                // With a null callback, the script's result is never read.
                eventActivity.getBinding().webView.evaluateJavascript("javascript: AppUtil.showModal('userProfileModal');", null);
                return;
            case 1:
                EventActivity eventActivity2 = this.activity;
                int i2 = EventActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(eventActivity2, "this$0");
                eventActivity2.setupNavDrawer();
                return;
            default:
                EventActivity eventActivity3 = this.activity;
                int i3 = EventActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(eventActivity3, "this$0");
                RecyclerView languageList = eventActivity3.getBinding().headerLayout.recyclerView;
                // pageHistory must already be set, or requireNonNull throws NullPointerException.
                // The same language callback goes to the list adapter and to the header view model
                // below.
                languageList.setAdapter(new EventListAdapter(eventActivity3, eventActivity3.getDisplayHelper(), new AdapterLifecycle(Objects.requireNonNull(eventActivity3.pageHistory)), eventActivity3.getLanguageCallback()));
                eventActivity3.getBinding().headerLayout.setViewModel(new EventHeaderViewModel(eventActivity3, eventActivity3.getLanguageCallback()));
                return;
        }
    }

    public EventActivityTask(EventActivity eventActivity, int i) {
        this.action = i;
        this.activity = eventActivity;
    }
}
