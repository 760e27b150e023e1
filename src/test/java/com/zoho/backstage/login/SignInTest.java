package com.zoho.backstage.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.room.BackstageDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.BackendServer;
import unnamed.OtpBinding;
import unnamed.SignInBindingBase;
import unnamed.UserSession;

/** Sign in with email and a one-time code (job 5), from the event screen's registration. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            T result = value.get();
            if (result != null) {
                return result;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return value.get();
    }

    private static ViewDataBinding bindingOf(LoginActivity login, Class<? extends ViewDataBinding> type) {
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            ViewDataBinding binding = fragment.getView() == null ? null : DataBindingUtil.getBinding(fragment.getView());
            if (type.isInstance(binding)) {
                return binding;
            }
        }
        return null;
    }

    @Test
    public void emailAndOneTimeCodeOpenASession() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            PortalApplication app = ApplicationProvider.getApplicationContext();
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            event.openRegistration();
            Intent toLogin = await(() -> shadowOf(app).getNextStartedActivity());
            assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.putExtras(open)).setup().get();

            SignInBindingBase form = (SignInBindingBase) await(() -> bindingOf(login, SignInBindingBase.class));
            form.emailEditText.setText("ada@example.com");
            form.continueButton.performClick();
            OtpBinding otp = (OtpBinding) await(() -> bindingOf(login, OtpBinding.class));
            String code = await(() -> {
                for (String line : backend.log()) {
                    Matcher m = Pattern.compile("ada@example.com: your one-time code is (\\d+)").matcher(line);
                    if (m.find()) {
                        return m.group(1);
                    }
                }
                return null;
            });
            assertNotNull(code);
            otp.getOtp().setText(code);
            otp.getValidateButton().performClick();

            String session = await(() -> BackstageDatabase.getInstance().sessionIdDao().findSessionIdForPortal("5001"));
            assertNotNull(session);
            assertEquals(session, await(UserSession::getAuthToken));
            assertTrue(login.isFinishing());
        }
    }
}
