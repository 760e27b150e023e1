package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A close button that ends the activity it sits in. The case id tells the screens apart and does
 * not change the behaviour.
 */
public final class FinishClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int caseId;

    public FinishClickListener(Activity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
