package com.zoho.backstage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.login.LoginActivity;
import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse;
import com.zoho.backstage.room.BackstageDatabase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;
import unnamed.ChatClient;
import unnamed.ConferenceSession;
import unnamed.NetworkTablesFragment;
import unnamed.NetworkTablesStore;
import unnamed.OtpBinding;
import unnamed.SignInBindingBase;
import unnamed.SiteDataBridge;
import unnamed.UserSession;
import unnamed.WmsManager;

/** What the tests do as the host, the user or the browser would: go online, sign in, run the site's page script. */
public final class TestSteps {
    private TestSteps() {
    }

    /**
     * Empties the app's database. The database is a process-wide singleton that outlives Robolectric's per-test
     * application, so a test that needs a first-run state (nobody signed in) starts with this.
     */
    public static void freshDatabase() {
        SupportSQLiteDatabase db = BackstageDatabase.getInstance().getOpenHelper().getWritableDatabase();
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%'"
                + " AND name NOT IN ('android_metadata', 'room_master_table')")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        for (String table : tables) {
            db.execSQL("DELETE FROM `" + table + "`");
        }
        // The event loaded last and the venue's tables are kept in memory past the test's application too: load them anew.
        EventDetailsResponse.Companion.clearInstance();
        NetworkTablesStore.reset();
        // A session screen the previous test left open still holds its conference and hears the channel: leave it, drop it.
        ConferenceSession.leave();
        UserSession.INSTANCE.getChatDroplet().clear();
        // The real-time channel of an earlier test, whose server is gone, retries with that test's session: stop it, and
        // drop the chat observers of that test's screens, which Robolectric never destroys.
        for (ChatClient client : WmsManager.clients.values()) {
            client.shutdown();
            client.listeners.clear();
        }
    }

    /** The device has a connection. */
    public static void online() {
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * Lets the main looper and the app's background work run until [value] gives something: the app's clock moves on
     * by about ten seconds, then the wait goes on without moving it until twenty seconds have passed (a slow machine).
     */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        for (int i = 0; i < 100 || System.currentTimeMillis() < end; i++) {
            T result = value.get();
            if (result != null) {
                return result;
            }
            if (i < 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            restartStuckFrameClock();
            Thread.sleep(30);
        }
        return value.get();
    }

    private static int stuckRounds;

    /**
     * Robolectric's frame clock at times loses a frame that the main thread's Choreographer asked for. The
     * Choreographer then holds its frame as scheduled and asks for none again: layout passes, whose barriers hold
     * back every later message of the main thread, and animations wait for good (a test failed so in a few runs of a
     * hundred). When a frame stays scheduled for five rounds of idling, the Choreographer asks for it anew.
     */
    private static void restartStuckFrameClock() {
        try {
            Choreographer frames = Choreographer.getInstance();
            Field scheduled = Choreographer.class.getDeclaredField("mFrameScheduled");
            scheduled.setAccessible(true);
            if (!scheduled.getBoolean(frames)) {
                stuckRounds = 0;
                return;
            }
            if (++stuckRounds < 5) {
                return;
            }
            stuckRounds = 0;
            scheduled.setBoolean(frames, false);
            frames.postFrameCallback(frameTimeNanos -> { });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** From the event screen's registration: the sign-in screen, the email; returns the screen and the code from the mail. */
    public static Object[] requestCode(EventActivity event, BackendServer backend, String email) throws Exception {
        event.openRegistration();
        Intent toLogin = await(() -> shadowOf(event.getApplication()).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.putExtras(event.getIntent())).setup().get();
        SignInBindingBase form = (SignInBindingBase) await(() -> bindingOf(login, SignInBindingBase.class));
        form.emailEditText.setText(email);
        form.continueButton.performClick();
        Pattern mail = Pattern.compile(Pattern.quote(email) + ": your one-time code is (\\d+)");
        String code = await(() -> {
            for (String line : backend.log()) {
                Matcher m = mail.matcher(line);
                if (m.find()) {
                    return m.group(1);
                }
            }
            return null;
        });
        return new Object[] {login, code};
    }

    /** Enters [code] on the sign-in screen's code step and validates it. */
    public static void enterCode(LoginActivity login, String code) throws InterruptedException {
        OtpBinding otp = (OtpBinding) await(() -> bindingOf(login, OtpBinding.class));
        otp.getOtp().setText(code);
        otp.getValidateButton().performClick();
    }

    /** Signs in from the event screen's registration with the one-time code from the mail. */
    public static LoginActivity signIn(EventActivity event, BackendServer backend, String email) throws Exception {
        Object[] screenAndCode = requestCode(event, backend, email);
        LoginActivity login = (LoginActivity) screenAndCode[0];
        enterCode(login, (String) screenAndCode[1]);
        // Signed in once the new session is stored and is the one the app sends (a former test's may still be set).
        String session = await(() -> BackstageDatabase.getInstance().sessionIdDao().findSessionIdForPortal("5001"));
        await(() -> session != null && session.equals(UserSession.getAuthToken()) ? true : null);
        return login;
    }

    /** Runs the site page's hand-over script as a browser would: each onSiteData call reaches the app's bridge. */
    public static void runPageScript(WebView web) throws Exception {
        String page;
        Request request = new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            page = response.body().string();
        }
        SiteDataBridge bridge = (SiteDataBridge) shadowOf(web).getJavascriptInterface(SiteDataBridge.NAME);
        Matcher call = Pattern.compile("app\\.onSiteData\\('(\\w+)', (\"(?:[^\"\\\\]|\\\\.)*\")\\)").matcher(page);
        while (call.find()) {
            bridge.onSiteData(call.group(1), JsonParser.parseString(call.group(2)).getAsString());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * [email] signs in at event [eventId] of portal 5001 and taps join on its session [sessionId] in the site's page;
     * returns the session screen that opens.
     */
    public static UnifiedSessionJoinActivity joinSession(BackendServer backend, String email, String eventId, String sessionId)
            throws Exception {
        sessionScreen = openSession(backend, email, eventId, sessionId, false);
        UnifiedSessionJoinActivity room = sessionScreen.get();
        // The room's live messages come over the real-time channel and count once the room is joined and its conference
        // connected: wait for all three.
        await(() -> backend.log().stream().anyMatch(line -> line.startsWith("wms socket opened for ")) ? true : null);
        await(() -> "SESSIONS".equals(UserSession.getCurrentModule()) && room.getJoinDetails() != null ? true : null);
        await(() -> ConferenceSession.isConnected() ? true : null);
        return room;
    }

    /**
     * [email] signs in at event [eventId] of portal 5001 and taps join (or, with [rehearsal], rehearse) on its session
     * [sessionId] in the site's page; returns the session screen that opens, not yet joined.
     */
    public static ActivityController<UnifiedSessionJoinActivity> openSession(BackendServer backend, String email, String eventId,
            String sessionId, boolean rehearsal) throws Exception {
        freshDatabase();
        online();
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), EventActivity.class)
                .putExtra("state_event_id", eventId).putExtra("state_portal_id", "5001");
        EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
        signIn(event, backend, email);
        await(UserSession::getAuthToken);
        runPageScript(event.getBinding().webView);
        await(() -> BackstageDatabase.getInstance().eventDao().getById(eventId));
        ((SiteDataBridge) shadowOf(event.getBinding().webView).getJavascriptInterface(SiteDataBridge.NAME)).joinSession(sessionId, rehearsal);
        Intent toRoom = await(() -> shadowOf(event).getNextStartedActivity());
        return Robolectric.buildActivity(UnifiedSessionJoinActivity.class, toRoom).setup();
    }

    /** The session screen that joinSession opened last. */
    private static ActivityController<UnifiedSessionJoinActivity> sessionScreen;

    /** Another device of [email] signs in to event [eventId] of portal 5001 with the one-time code from the mail; its site session. */
    public static String siteSession(BackendServer backend, String email, String eventId) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String portal = backend.url() + "public/portals/5001/";
        try (okhttp3.Response opened = http.newCall(new Request.Builder().url(portal + "siteUserSession/" + eventId + "?email=" + email)
                .post(RequestBody.create(new byte[0])).build()).execute()) {
            assertEquals(200, opened.code());
        }
        Pattern mail = Pattern.compile("mail to " + Pattern.quote(email) + ": your one-time code is (\\d+)");
        String code = null;
        for (String line : backend.log()) {
            Matcher m = mail.matcher(line);
            if (m.find()) {
                code = m.group(1);
            }
        }
        try (okhttp3.Response validated = http.newCall(new Request.Builder().url(portal + "validateOtp/" + eventId + "?email=" + email + "&otp=" + code)
                .post(RequestBody.create(new byte[0])).build()).execute()) {
            return validated.header(BackendServer.SESSION_HEADER);
        }
    }

    /** Ada signs in to the live event 7002, joins its session from the site and the lounge table 8503 from the venue drawer. */
    public static UnifiedSessionJoinActivity joinLoungeTable(BackendServer backend) throws Exception {
        UnifiedSessionJoinActivity room = joinSession(backend, "ada@example.com", "7002", "8221");
        View lounge = room.getBaseBinding().activitySessionJoinDrawerNetworkTablesTv;
        await(() -> lounge.getVisibility() == View.VISIBLE ? true : null);
        lounge.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NetworkTablesFragment tables = (NetworkTablesFragment) room.getSupportFragmentManager().findFragmentByTag("NetworkTablesFragment");
        RecyclerView list = tables.requireView().findViewById(R.id.fragment_network_tables_rv);
        View card = await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildAt(0);
        });
        card.findViewById(R.id.item_networking_card_join_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toTable = await(() -> shadowOf(room).getNextStartedActivity());
        // The session screen finished as the table's opened: it ends, as Android ends it.
        sessionScreen.pause().stop().destroy();
        UnifiedSessionJoinActivity table = Robolectric.buildActivity(UnifiedSessionJoinActivity.class, toTable).setup().get();
        await(() -> "NETWORKING".equals(UserSession.getCurrentModule()) && table.getJoinDetails() != null ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        return table;
    }
}
