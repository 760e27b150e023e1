package unnamed;

import android.app.Activity;

/**
 * Runs on the UI thread when a visible sign-in has finished: after a new sign-in the screen is
 * rebuilt, so it shows the signed-in user.
 */
public final class SignInCompletionTask implements Runnable {
    private final boolean newLogin;
    private final Activity activity;

    public SignInCompletionTask(boolean newLogin, Activity activity) {
        this.newLogin = newLogin;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (newLogin && activity instanceof BaseActivity && !activity.isFinishing()) {
            ((BaseActivity) activity).refreshViews();
        }
    }
}
