/*
 * Drives sign-in on Robolectric against a local stub backend. Each test starts the backend, resets
 * the database and network state through TestSteps, then opens EventActivity with the event and
 * portal ids as extras before signing in or asking for a code. Results are checked in three
 * places: the session row stored for the portal, UserSession's auth token, and the request lines
 * the backend logs. Asynchronous effects are polled with TestSteps.await. Conditions are written
 * to yield null until they hold, which is the value await waits past. Each test closes the backend
 * through try-with-resources, so the next test can start it on the same port.
 */
package com.zoho.backstage.login;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.room.BackstageDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import unnamed.SignInHelper;
import unnamed.SignOutClickListener;
import unnamed.UserSession;

/** Sign in with email and a one-time code, from the event screen's registration; a wrong code signs nobody in; another portal's session is asked for with the one held; signing out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void emailAndOneTimeCodeOpenASession() throws Exception {
        // Try-with-resources closes the backend even when an assertion fails, which frees the port
        // for the next test.
        try (BackendServer backend = BackendServer.start(8089)) {
            // The database and network state are reset before the screen is built, so no stored
            // session from an earlier test is present.
            TestSteps.freshDatabase();
            TestSteps.online();
            PortalApplication app = ApplicationProvider.getApplicationContext();
            // The portal id given here, 5001, is the key later used to look up the stored session.
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            // setup() takes the activity through create, start and resume, so it is visible before
            // sign-in drives it.
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            // signIn returns the login screen it went through; it is kept to check below that the
            // screen closes.
            LoginActivity login = TestSteps.signIn(event, backend, "ada@example.com");

            // The session row is written asynchronously, so it is polled rather than read once.
            String session = await(() -> BackstageDatabase.getInstance().sessionIdDao().findSessionIdForPortal("5001"));
            assertNotNull(session);
            // The stored session and the in-memory token must be the same value.
            assertEquals(session, await(UserSession::getAuthToken));
            assertTrue(login.isFinishing());
            // The event screen is rebuilt for the signed-in user.
            assertTrue(await(() -> event.isDestroyed() ? true : null));
        }
    }

    @Test
    public void wrongCodeKeepsTheUserSignedOut() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            TestSteps.freshDatabase();
            TestSteps.online();
            PortalApplication app = ApplicationProvider.getApplicationContext();
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            // requestCode returns a two-element array: the login screen at index 0 and the code
            // the backend issued at index 1.
            Object[] screenAndCode = TestSteps.requestCode(event, backend, "ada@example.com");
            LoginActivity login = (LoginActivity) screenAndCode[0];
            // Chooses whichever of two codes differs from the issued one. If "000000" was issued,
            // "111111" is entered; otherwise "000000" is entered. The entered code therefore never
            // matches.
            String wrong = "000000".equals(screenAndCode[1]) ? "111111" : "000000";
            TestSteps.enterCode(login, wrong);
            // The latest toast is the visible sign of the refusal; it is awaited before the
            // database is read.
            assertNotNull(await(ShadowToast::getLatestToast));
            // Read once, after the toast has appeared, rather than polled.
            assertNull(BackstageDatabase.getInstance().sessionIdDao().findSessionIdForPortal("5001"));
            // The login screen stays open so the user can try again.
            assertFalse(login.isFinishing());
        }
    }

    @Test
    public void anotherPortalGetsItsOwnSession() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            TestSteps.freshDatabase();
            TestSteps.online();
            PortalApplication app = ApplicationProvider.getApplicationContext();
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            TestSteps.signIn(event, backend, "ada@example.com");
            String first = await(() -> BackstageDatabase.getInstance().sessionIdDao().findSessionIdForPortal("5001"));

            // Asks for a session on a second portal, 5002, while the first portal's session is
            // held; blockingGet waits for the single result on the test thread.
            String switched = SignInHelper.fetchAccessToken(event, "5002").blockingGet();
            // The backend log shows the switch-session POST was made for portal 5002.
            assertTrue(backend.log().stream().anyMatch(line -> line.startsWith("POST /public/portals/5002/siteUserSwitchSession")));
            assertNotNull(switched);
            // The second portal's token must differ from the first portal's.
            assertFalse(switched.equals(first));
            // The sign-in's rebuild of the event screen, posted late, runs here and not in a later test.
            await(() -> event.isDestroyed() ? true : null);
        }
    }

    @Test
    public void signingOutEndsTheSession() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            TestSteps.freshDatabase();
            TestSteps.online();
            PortalApplication app = ApplicationProvider.getApplicationContext();
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            // The controller is kept, and not only the activity, because after sign-in
            // eventScreen.get() returns the rebuilt screen instead of signingIn.
            ActivityController<EventActivity> eventScreen = Robolectric.buildActivity(EventActivity.class, open).setup();
            EventActivity signingIn = eventScreen.get();
            TestSteps.signIn(signingIn, backend, "ada@example.com");
            assertNotNull(await(() -> BackstageDatabase.getInstance().sessionIdDao().findSessionIdForPortal("5001")));
            // A new sign-in ends with the event screen rebuilt (which drops the old screen's pending calls); Ada signs
            // out there.
            EventActivity event = await(() -> eventScreen.get() != signingIn ? eventScreen.get() : null);

            // The account screen's sign-out confirmation, answered yes.
            AlertDialog confirm = new AlertDialog.Builder(event).create();
            // The listener is built directly on the rebuilt screen, and a dialog is created only
            // so it can be passed in. The positive button stands for the confirming answer.
            new SignOutClickListener(event, 0).onClick(confirm, DialogInterface.BUTTON_POSITIVE);
            // Each await yields true once its condition holds, so the assertEquals checks that the
            // condition was met.
            assertEquals(Boolean.TRUE, await(() -> backend.log().stream().anyMatch(line -> line.startsWith("DELETE /public/portals/5001/siteUserSession")) ? true : null));
            // Both the stored session row and the in-memory token must be cleared after the
            // DELETE.
            assertEquals(Boolean.TRUE, await(() -> BackstageDatabase.getInstance().sessionIdDao().findSessionIdForPortal("5001") == null ? true : null));
            assertEquals(Boolean.TRUE, await(() -> UserSession.getAuthToken() == null ? true : null));
        }
    }
}
