package unnamed;

import com.zoho.backstage.activity.PrivacyPolicyActivity;

import io.reactivex.functions.Action;

/**
 * Runs when the privacy policy document's download ends: hides the progress bar and shows the
 * document renderer. The case id tells the call sites apart and does not change the behaviour.
 */
public final class ActivityAction implements Action {
    private final PrivacyPolicyActivity activity;
    private final int caseId;

    public ActivityAction(PrivacyPolicyActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        ViewVisibility.hide(activity.getBinding().progressBar);
        ViewVisibility.show(activity.getBinding().pdfRenderer);
    }
}
