/*
 * Drives ticket-ID sign-in end to end against a local BackendServer. The event screen opens
 * registration, and the login screen is built by hand from the intent that starts. The sign-in
 * form and the one-time-code form are then found through their data bindings. One test reads the
 * mailed code from the backend log, enters it, and checks that a session id stored for portal 5001
 * matches the session's auth token. The other enters an unknown ticket ID and checks that the form
 * flags the ticket as missing and stores no session. Both tests start from a fresh database in the
 * online state, set before any activity is built.
 */
package com.zoho.backstage.accountSettings;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.login.LoginActivity;
import com.zoho.backstage.room.BackstageDatabase;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import unnamed.OtpBinding;
import unnamed.SignInBindingBase;
import unnamed.UserSession;

/** Signing in with a ticket ID; the code goes to the ticket holder's mail. */
@RunWith(RobolectricTestRunner.class)
public class TicketSignInTest {

    /**
     * Walks the login activity's current fragments and returns the first data binding, on a
     * fragment's root view, that is an instance of type. Fragments whose view is not created yet
     * are skipped, and a null binding never matches. When nothing matches it returns null, which
     * lets the callers keep polling until the wanted form appears.
     */
    private static Object bindingOf(LoginActivity login, Class<?> type) {
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            Object binding = view == null ? null : DataBindingUtil.getBinding(view);
            if (type.isInstance(binding)) {
                return binding;
            }
        }
        return null;
    }

    @Test
    public void ticketIdAndOneTimeCodeOpenASession() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            TestSteps.freshDatabase();
            TestSteps.online();
            PortalApplication app = ApplicationProvider.getApplicationContext();
            // Event 7001 of portal 5001 is passed in the extras the event screen is opened with.
            // The same extras are copied onto the login intent below.
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            event.openRegistration();
            // The started intent is read from the application's shadow. The supplier gives null
            // until an activity has been started.
            Intent toLogin = await(() -> shadowOf(event.getApplication()).getNextStartedActivity());
            // Robolectric does not launch a started activity itself, so the login screen is built
            // from that intent. The event intent's extras are added so it gets the same event and
            // portal ids.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.putExtras(event.getIntent())).setup().get();
            SignInBindingBase form = (SignInBindingBase) await(() -> bindingOf(login, SignInBindingBase.class));
            form.emailEditText.setText("TK-1001");
            form.continueButton.performClick();
            // The backend logs mail as text lines. Group 1 of this pattern captures the digits of
            // the code, and the first matching line is used.
            Pattern mail = Pattern.compile("ada@example\\.com: your one-time code is (\\d+)");
            String code = await(() -> backend.log().stream().map(mail::matcher).filter(Matcher::find).map(m -> m.group(1)).findFirst().orElse(null));
            assertNotNull(code);
            OtpBinding otp = (OtpBinding) await(() -> bindingOf(login, OtpBinding.class));
            otp.getOtp().setText(code);
            otp.getValidateButton().performClick();
            // Success is first judged by the session id stored in the Room database for portal
            // 5001. That id must then equal the token the user session reports, so both stores
            // must agree.
            String session = await(() -> BackstageDatabase.getInstance().sessionIdDao().findSessionIdForPortal("5001"));
            assertNotNull(session);
            assertEquals(session, await(UserSession::getAuthToken));
        }
    }

    @Test
    public void unknownTicketIdShowsTheNoTicketState() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            TestSteps.freshDatabase();
            TestSteps.online();
            PortalApplication app = ApplicationProvider.getApplicationContext();
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            event.openRegistration();
            Intent toLogin = await(() -> shadowOf(event.getApplication()).getNextStartedActivity());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.putExtras(event.getIntent())).setup().get();
            SignInBindingBase form = (SignInBindingBase) await(() -> bindingOf(login, SignInBindingBase.class));
            // TK-9999 is a ticket ID expected to match no ticket.
            form.emailEditText.setText("TK-9999");
            form.continueButton.performClick();
            // The view model's ticketMissing flag is polled. The supplier gives null until the
            // flag is TRUE, so a flag that never gets set makes the wait fail.
            assertEquals(Boolean.TRUE, await(() -> Boolean.TRUE.equals(form.viewModel.getTicketMissing().get()) ? true : null));
            // With no session row for the portal, the failed lookup signed no one in.
            assertNull(BackstageDatabase.getInstance().sessionIdDao().findSessionIdForPortal("5001"));
        }
    }
}
