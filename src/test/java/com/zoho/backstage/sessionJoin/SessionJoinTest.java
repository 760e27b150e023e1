package com.zoho.backstage.sessionJoin;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import unnamed.SiteDataBridge;
import unnamed.UserSession;

/** A signed-in attendee joins a live session from the event's site and sees it on the session screen (job 8). */
@RunWith(RobolectricTestRunner.class)
public class SessionJoinTest {
    @Test
    public void attendeeJoinsALiveSession() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            TestSteps.freshDatabase();
            TestSteps.online();
            PortalApplication app = ApplicationProvider.getApplicationContext();
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7002").putExtra("state_portal_id", "5001");
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            TestSteps.signIn(event, backend, "ada@example.com");
            await(UserSession::getAuthToken);
            TestSteps.runPageScript(event.getBinding().webView);

            // The visitor taps "join" on the live session in the site's page.
            SiteDataBridge bridge = (SiteDataBridge) shadowOf(event.getBinding().webView).getJavascriptInterface(SiteDataBridge.NAME);
            bridge.joinSession("8221", false);
            Intent toRoom = await(() -> shadowOf(event).getNextStartedActivity());
            assertEquals(UnifiedSessionJoinActivity.class.getName(), toRoom.getComponent().getClassName());
            UnifiedSessionJoinActivity room = Robolectric.buildActivity(UnifiedSessionJoinActivity.class, toRoom).setup().get();

            assertEquals("Offline-first apps", await(() -> {
                CharSequence title = room.getBaseBinding().activitySessionJoinTitleTv.getText();
                return title.length() == 0 ? null : title.toString();
            }));
            assertTrue(await(() -> backend.log().stream().anyMatch(line -> line.contains("/sessionJoin/8221")) ? true : null));
        }
    }
}
