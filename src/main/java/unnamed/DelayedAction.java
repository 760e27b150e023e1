package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.SessionJoinActivity;

/**
 * One job type for three actions, chosen by kind. The target must match the kind, or the cast in
 * run throws. (Kind 2, the logout clean-up, is SignOutCleanup; SignOutClickListener calls it
 * directly.)
 */
public final class DelayedAction implements Runnable {

    public final int kind;
    public final Object target;

    private final void run1(EventActivity eventActivity) {
        eventActivity.runOnUiThread(new EventActivityRunnable(eventActivity, 0));
    }

    private final void run2(SessionJoinActivity sessionJoinActivity) {
        // The button gets the muted tag before requestMic receives it.
        sessionJoinActivity.getBaseBinding().activitySessionJoinSpeakerFab.setTag(sessionJoinActivity.getString(R.string.mic_muted_with_permission));
        FloatingActionButton button = sessionJoinActivity.getBaseBinding().activitySessionJoinSpeakerFab;
        Intrinsics.checkNotNullExpressionValue(button, "baseBinding.activitySessionJoinSpeakerFab");
        sessionJoinActivity.requestMic(button);
    }

    @Override
    public final void run() {
        // 0 expects an EventActivity, 1 a SessionJoinActivity, and any other kind a String.
        switch (kind) {
            case 0:
                run1((EventActivity) target);
                return;
            case 1:
                run2((SessionJoinActivity) target);
                return;
            default:
                // The sign-out branch is its own class now.
                new SignOutCleanup((String) target).run();
                return;
        }
    }

    public DelayedAction(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
