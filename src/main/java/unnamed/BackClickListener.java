package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The back button of a screen's top bar: a click does what the system back key does on the
 * activity, so each screen's own onBackPressed decides what happens. The case id tells the
 * screens apart and does not change the behaviour.
 */
public final class BackClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int caseId;

    public BackClickListener(Activity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
