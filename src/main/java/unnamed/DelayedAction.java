package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.model.userDetails.UserDetailsKt;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.userDeails.UserDetailsEntity;

/**
 * One job type for three actions, chosen by kind. The target must match the kind, or the cast in
 * run throws.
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

    /**
     * Logout clean-up. Preferences, notifications, stored tables and cached user details are all
     * cleared before LOGOUT is emitted.
     */
    private final void run3(String email) {
        UserSession.userPrefs.clear();
        NotificationChannelHelper notificationUtil = new NotificationChannelHelper(GsonProvider.getContext());
        notificationUtil.manager.cancelAll();
        BackstageDatabase database = BackstageDatabase.getInstance();
        database.getDao67().deleteAll();
        database.getDao69().deleteAll();
        database.getDao36().deleteAll();
        database.getDao03().deleteAll();
        database.getDao05().deleteAll();
        database.getDao06().deleteAll();
        database.getDao44().deleteAll();
        database.getDao38().deleteAll();
        database.getDao37().deleteAll();
        database.getDao10().clearTable();
        database.getDao45().deleteAll();
        UserDetailsEntity.instance = null;
        UserDetailsKt.LOGIN_OBSERVABLE.onNext(LoginState.LOGGED_OUT);
        EventHeaderViewModel.EnabledListener signInInterface = SignInHelper.signInInterface;
        // If signInInterface was never set, this throws, and neither the listener call nor the
        // instance-id deletion runs.
        if (signInInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInInterface");
            throw null;
        }
        signInInterface.onEnabledChanged(false);
        // A failure to delete the instance id is ignored; local data has already been cleared.
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (Exception ignore) {}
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
                run3((String) target);
                return;
        }
    }

    public DelayedAction(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
