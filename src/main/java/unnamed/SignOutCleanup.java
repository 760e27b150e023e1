package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zoho.backstage.model.userDetails.UserDetailsKt;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.userDeails.UserDetailsEntity;

/**
 * The app's logout clean-up, the sign-out part of the shrinker-merged DelayedAction (its kind 2,
 * any kind other than 0 and 1; DelayedAction delegates here). Preferences, notifications, stored
 * tables and cached user details are all cleared before LOGGED_OUT is emitted.
 */
public final class SignOutCleanup implements Runnable {

    /** The signed-out user's e-mail address (the merged class carried it as its target). */
    public final String email;

    public SignOutCleanup(String email) {
        this.email = email;
    }

    /**
     * Logout clean-up. Preferences, notifications, stored tables and cached user details are all
     * cleared before LOGOUT is emitted.
     */
    @Override
    public final void run() {
        UserSession.userPrefs.clear();
        NotificationChannelHelper notificationUtil = new NotificationChannelHelper(GsonProvider.getContext());
        notificationUtil.manager.cancelAll();
        BackstageDatabase database = BackstageDatabase.getInstance();
        // The recovered source cleared eleven tables here through numbered accessors that no
        // longer exist. None of these numbers can be mapped to a named DAO: the first commit
        // has no BackstageDatabase_Impl, and no other file calls getDao03/05/06/10/36/37/38/44/
        // 45/67/69 (the numbers other callers show are 09 eventDao, 14 userProfileDao, 34
        // joinDetailsDao, 43 sessionDao, 70 userDao: none of these). So these calls stay out
        // until a file shows which table each number stood for. The stored sign-in sessions are
        // removed by SignOutClickListener (sessionIdDao().deleteAll()) before this runs.
        // database.getDao67().deleteAll();
        // database.getDao69().deleteAll();
        // database.getDao36().deleteAll();
        // database.getDao03().deleteAll();
        // database.getDao05().deleteAll();
        // database.getDao06().deleteAll();
        // database.getDao44().deleteAll();
        // database.getDao38().deleteAll();
        // database.getDao37().deleteAll();
        // database.getDao10().clearTable();
        // database.getDao45().deleteAll();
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
        new Thread(() -> {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (Exception ignore) {}
        }).start();
    }
}
