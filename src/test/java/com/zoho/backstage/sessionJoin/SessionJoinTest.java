package com.zoho.backstage.sessionJoin;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import unnamed.SiteDataBridge;
import unnamed.UserSession;

/** A signed-in attendee joins a live session from the event's site, sees it on the session screen and leaves it (job 8). */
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
            await(() -> BackstageDatabase.getInstance().eventDao().getById("7002"));

            // The visitor taps "join" on the live session in the site's page.
            SiteDataBridge bridge = (SiteDataBridge) shadowOf(event.getBinding().webView).getJavascriptInterface(SiteDataBridge.NAME);
            bridge.joinSession("8221", false);
            Intent toRoom = await(() -> shadowOf(event).getNextStartedActivity());
            assertEquals(UnifiedSessionJoinActivity.class.getName(), toRoom.getComponent().getClassName());
            UnifiedSessionJoinActivity room = Robolectric.buildActivity(UnifiedSessionJoinActivity.class, toRoom).setup().get();

            // The room is entered: the server has the join and the published arrival, the title shows and the timer runs.
            assertTrue(await(() -> backend.log().stream().anyMatch(line -> line.startsWith("POST /backstage/public/portals/5001/sessionRoom/8231/publishUserJoin")) ? true : null));
            assertEquals("Offline-first apps", room.getBaseBinding().activitySessionJoinTitleTv.getText().toString());
            assertTrue(room.getBaseBinding().activitySessionJoinChronometer.getText().toString().matches("\\d+:\\d\\d(:\\d\\d)?"));

            // Back asks to leave; leaving tells the server and closes the screen.
            room.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(await(() -> backend.log().stream().anyMatch(line -> line.contains("member 9001 left room 8231")) ? true : null));
            assertTrue(room.isFinishing());
        }
    }
}
