package unnamed;

import android.view.View;

import com.zoho.backstage.activity.PollSubmitActivity;

/**
 * The submit button of a poll form: a click sends the answers entered on the poll form screen
 * (case 3) through its {@link PollSubmitViewModel}.
 */
public final class SubmitClickListener implements View.OnClickListener {
    private final PollSubmitActivity activity;
    private final int caseId;

    public SubmitClickListener(PollSubmitActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        ((PollSubmitViewModel) activity.getBinding().viewModel).submit();
    }
}
