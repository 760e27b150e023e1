/*
 * Kotlin one-argument callback run with a SessionFeedbacks result. It stores the result in the
 * static NetworkTablesStore field, clears the user-preference submitting flag, shows a success
 * toast from the captured context, and closes the captured dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.content.Context;

import com.studymetro.attendee.R;
import com.zoho.backstage.model.onAir.SessionFeedbacks;

public final class FeedbackSubmitHandler extends Lambda implements Function1 {
    public final Context context;
    public final Dialog dialog;

    public FeedbackSubmitHandler(Context context, Dialog dialog) {
        super(1);
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        SessionFeedbacks sessionFeedbacks = (SessionFeedbacks) obj;
        NetworkTablesStore networkTablesStore = NetworkTablesStore.INSTANCE;
        // A null result throws here, before the store, flag or toast are touched.
        Intrinsics.checkNotNullExpressionValue(sessionFeedbacks, "it");
        NetworkTablesStore.sessionFeedbacks = sessionFeedbacks;
        UserSession.UserPrefsInstance.setFeedbackSubmitting(false);
        JoinDialogs.showToast(this.context.getString(R.string.feedback_submitted_success));
        // The dialog is optional; when it is null this step is skipped, and the earlier steps have
        // already completed.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
