package com.zoho.backstage.sessionJoin;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.room.BackstageDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import unnamed.NetworkTablesStore;
import unnamed.SessionFeedbackDialogFragment;
import unnamed.SiteDataBridge;
import unnamed.UserSession;

/** A session's feedback, once given, is what its form shows the next time it opens. */
@RunWith(RobolectricTestRunner.class)
public class StoredFeedbackTest {

    /** Ada, signed in at the live event 7002, taps join on its session 8221 in the site's page. */
    private static UnifiedSessionJoinActivity join(EventActivity event) throws Exception {
        ((SiteDataBridge) shadowOf(event.getBinding().webView).getJavascriptInterface(SiteDataBridge.NAME)).joinSession("8221", false);
        Intent toRoom = await(() -> shadowOf(event).getNextStartedActivity());
        return Robolectric.buildActivity(UnifiedSessionJoinActivity.class, toRoom).setup().get();
    }

    /** Once the room's join is published and the user's answers are loaded, the organizer ends the session: its form. */
    private static SessionFeedbackDialogFragment formAtTheEnd(BackendServer backend, UnifiedSessionJoinActivity room,
            long joinsBefore) throws Exception {
        await(() -> NetworkTablesStore.sessionFeedbacks);
        await(() -> joins(backend) > joinsBefore ? true : null);
        backend.wms().sessionStatus("8221", 3, "8211");
        return await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return (SessionFeedbackDialogFragment) room.getSupportFragmentManager().findFragmentByTag("SessionFeedbackFragment");
        });
    }

    private static long joins(BackendServer backend) {
        return backend.log().stream().filter(l -> l.startsWith("POST /backstage/public/portals/5001/sessionRoom/8231/publishUserJoin")).count();
    }

    /** The form's text field once the dialog's list is laid out, or null while it is not. */
    private static EditText laidOutAnswerField(SessionFeedbackDialogFragment feedback) {
        View root = feedback.requireView();
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root.findViewById(R.id.form_input);
    }

    @Test
    public void aReopenedFormShowsTheStoredAnswer() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            TestSteps.freshDatabase();
            TestSteps.online();
            Intent open = new Intent(ApplicationProvider.getApplicationContext(), EventActivity.class)
                    .putExtra("state_event_id", "7002").putExtra("state_portal_id", "5001");
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            TestSteps.signIn(event, backend, "ada@example.com");
            await(UserSession::getAuthToken);
            TestSteps.runPageScript(event.getBinding().webView);
            await(() -> BackstageDatabase.getInstance().eventDao().getById("7002"));
            SessionFeedbackDialogFragment first = formAtTheEnd(backend, join(event), 0);
            await(() -> laidOutAnswerField(first)).setText("Great talk");
            first.getBinding().thirdAction.performClick();
            assertTrue(await(() -> backend.log().contains("session 8221 feedback by 9001") ? true : null));
            // The app has taken the server's answer (the dialog's submit handler ran) before its copy is dropped below.
            assertTrue(await(() -> NetworkTablesStore.sessionFeedbacks.toString().contains("Great talk") ? true : null));

            // She joins again with nothing of the answers kept in memory (as after a restart): they come from the server.
            NetworkTablesStore.sessionFeedbacks = null;
            SessionFeedbackDialogFragment again = formAtTheEnd(backend, join(event), joins(backend));
            assertEquals("Great talk", await(() -> {
                EditText field = laidOutAnswerField(again);
                return field != null && field.getText().length() > 0 ? field.getText().toString() : null;
            }));
        }
    }
}
