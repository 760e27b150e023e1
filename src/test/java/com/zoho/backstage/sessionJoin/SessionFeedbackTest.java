package com.zoho.backstage.sessionJoin;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import unnamed.NetworkTablesStore;
import unnamed.SessionFeedbackDialogFragment;

/** When the live session an attendee is in ends, its feedback form is offered and the answer is stored. */
@RunWith(RobolectricTestRunner.class)
public class SessionFeedbackTest {

    /** Ada joins the live session 8221 from the event's site and the organizer then ends it: the feedback form shows. */
    private static SessionFeedbackDialogFragment feedbackAfterTheSession(BackendServer backend) throws Exception {
        UnifiedSessionJoinActivity room = TestSteps.joinSession(backend, "ada@example.com", "7002", "8221");
        // The user's earlier answers, which the form shows, have come from the server.
        assertTrue(await(() -> NetworkTablesStore.sessionFeedbacks != null ? true : null));
        assertTrue(await(() -> backend.log().stream().anyMatch(l -> l.startsWith("POST /backstage/public/portals/5001/sessionRoom/8231/publishUserJoin")) ? true : null));

        backend.wms().sessionStatus("8221", 3, "8211");
        return await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return (SessionFeedbackDialogFragment) room.getSupportFragmentManager().findFragmentByTag("SessionFeedbackFragment");
        });
    }

    /** The form's text field once the dialog's lists are laid out, or null while they are not. */
    private static EditText laidOutAnswerField(SessionFeedbackDialogFragment feedback) {
        View root = feedback.requireView();
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root.findViewById(R.id.form_input);
    }

    private static EditText answerField(SessionFeedbackDialogFragment feedback) throws Exception {
        return await(() -> laidOutAnswerField(feedback));
    }

    @Test
    public void feedbackIsOfferedWhenTheSessionEndsAndStored() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            SessionFeedbackDialogFragment feedback = feedbackAfterTheSession(backend);
            answerField(feedback).setText("Great talk");
            feedback.getBinding().thirdAction.performClick();
            assertTrue(await(() -> backend.log().stream().anyMatch(l -> l.equals("session 8221 feedback by 9001")) ? true : null));
            // The dialog is dismissed once the answer is stored: the message is the app's.
            assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.feedback_submitted_success), await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return ShadowToast.getTextOfLatestToast();
            }));
            // The answers the server now holds are the ones the dialog sent.
            assertTrue(NetworkTablesStore.sessionFeedbacks.getSessionFeedbacks().get(0).getFormData().toString().contains("Great talk"));
        }
    }
}
