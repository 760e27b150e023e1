package com.zoho.backstage.sessionJoin;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.studymetro.attendee.R;

import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.backend.BackendServer;
import unnamed.SiteDataBridge;
import unnamed.UserSession;

/** A signed-in attendee joins a live session from the event's site, sees it on the session screen with the member on stage, and leaves it. */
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

            // Grace is in the session too, and the media server has her on stage.
            JsonObject grace = joinFromAnotherDevice(backend, "grace@example.com", "7002", "8221");
            backend.mediaRooms().putOnStage(grace.get("crId").getAsString(), grace.get("ruId").getAsLong(), "Grace Hopper");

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
            // Grace's card shows among the room's other members.
            RecyclerView members = room.getBaseBinding().activitySessionJoinRemoteMembersRv;
            assertEquals("Grace", await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                members.measure(0, 0);
                members.layout(0, 0, 1080, 1920);
                View card = members.getChildCount() == 0 ? null : members.getChildAt(0);
                TextView name = card == null ? null : card.findViewById(R.id.item_remote_member_name_tv);
                return name == null || name.getText().length() == 0 ? null : name.getText().toString();
            }));

            // Back asks to leave; leaving tells the server and closes the screen.
            room.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(await(() -> backend.log().stream().anyMatch(line -> line.contains("member 9001 left room 8231")) ? true : null));
            assertTrue(room.isFinishing());
        }
    }

    @Test
    public void refusedRehearsalIsNotAskedForAgainAtOnce() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // Ada is no speaker, so the server refuses her rehearsal; the screen asks again only after a pause.
            ActivityController<UnifiedSessionJoinActivity> room = TestSteps.openSession(backend, "ada@example.com", "7002", "8221", true);
            String asked = "GET /backstage/public/portals/5001/sessionRehearseJoin/8221 -> HTTP/1.1 403";
            await(() -> backend.log().stream().anyMatch(l -> l.startsWith(asked)) ? true : null);
            Thread.sleep(1000);
            assertEquals(1, backend.log().stream().filter(l -> l.startsWith(asked)).count());
            room.pause().stop().destroy();
        }
    }

    /** Joins the session as email, signed in to the event's site from another device; gives the join's answer. */
    private static JsonObject joinFromAnotherDevice(BackendServer backend, String email, String eventId, String sessionId) throws Exception {
        String site = TestSteps.siteSession(backend, email, eventId);
        Request join = new Request.Builder().url(backend.url() + "backstage/public/portals/5001/sessionJoin/" + sessionId + "?eventId=" + eventId)
                .header(BackendServer.SESSION_HEADER, site).build();
        try (Response response = new OkHttpClient().newCall(join).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
