package com.zoho.backstage.myLeads;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.myLeads.model.LeadReport;
import com.zoho.backstage.myLeads.states.LeadListFilterState;
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel;
import com.zoho.backstage.room.BackstageDatabase;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;
import unnamed.ActivityRunnable;
import unnamed.UserSession;

/** A booth member opens My Leads from the event's drawer, sees the booth's leads and new ones live, their totals, a search, a filter and an export. */
@RunWith(RobolectricTestRunner.class)
public class MyLeadsTest {
    @Test
    public void boothMemberSeesTheBoothsLeads() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            TestSteps.freshDatabase();
            TestSteps.online();
            PortalApplication app = ApplicationProvider.getApplicationContext();
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            ActivityController<EventActivity> eventScreen = Robolectric.buildActivity(EventActivity.class, open).setup();
            EventActivity signingIn = eventScreen.get();
            TestSteps.signIn(signingIn, backend, "ada@example.com");
            String session = await(UserSession::getAuthToken);
            // A new sign-in ends with the event's load (which stores Ada's booth) and the event screen rebuilt for her.
            assertEquals("8001", await(() -> BackstageDatabase.getInstance().eventUserDao().getExhibitorId("7001" + "5001")));
            EventActivity event = await(() -> eventScreen.get() != signingIn ? eventScreen.get() : null);
            TestSteps.runPageScript(event.getBinding().webView);

            // A colleague scans a visitor's badge at the booth.
            Request scan = new Request.Builder().url("http://127.0.0.1:8089/backstage/public/portals/5001/exhibitors/8001/addLead?eventId=7001&ticketId=TK-1002")
                    .header(BackendServer.SESSION_HEADER, session).post(RequestBody.create(new byte[0])).build();
            try (okhttp3.Response response = new OkHttpClient().newCall(scan).execute()) {
                assertEquals(200, response.code());
            }

            event.runOnUiThread(new ActivityRunnable(event, 0));
            Intent toLeads = await(() -> shadowOf(event).getNextStartedActivity());
            assertEquals(MyLeadsActivity.class.getName(), toLeads.getComponent().getClassName());
            // Its loading indicator moves for ever: frames come only as the clock moves, so the looper goes idle.
            ShadowChoreographer.setPaused(true);
            MyLeadsActivity leads = Robolectric.buildActivity(MyLeadsActivity.class, toLeads).setup().get();
            // The first frame composes the screen, which makes its view model.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            MyLeadsViewModel model = new ViewModelProvider(leads).get(MyLeadsViewModel.class);
            assertEquals(Integer.valueOf(1), await(() -> model.getLeadList().getValue().isEmpty() ? null : model.getLeadList().getValue().size()));

            // A lead scanned while the list is open arrives over the real-time channel (message 24).
            Request another = new Request.Builder().url("http://127.0.0.1:8089/backstage/public/portals/5001/exhibitors/8001/addLead?eventId=7001&ticketId=TK-1001")
                    .header(BackendServer.SESSION_HEADER, session).post(RequestBody.create(new byte[0])).build();
            try (okhttp3.Response response = new OkHttpClient().newCall(another).execute()) {
                assertEquals(200, response.code());
            }
            assertEquals(Integer.valueOf(2), await(() -> model.getLeadList().getValue().size() == 2 ? 2 : null));
            // The overview counts them, a search narrows the list.
            assertEquals(Long.valueOf(2), await(() -> model.getLeadReportAll().getValue().getTotalLeads() == 2 ? 2L : null));
            model.onLeadScreenSearchQueryChange("Grace");
            assertEquals(Integer.valueOf(1), await(() -> model.getLeadList().getValue().size() == 1 ? 1 : null));
            // A filter on a quality no lead has yet (cold) leaves none; clearing it gives them back.
            model.onLeadScreenSearchQueryChange("");
            model.onSetFilterState(new LeadListFilterState(0, Collections.emptyList(), Collections.singletonList(1),
                    Collections.emptyList(), Collections.emptyList()));
            assertEquals(Integer.valueOf(0), await(() -> model.getLeadList().getValue().isEmpty() ? 0 : null));
            model.onClearFilterState();
            assertEquals(Integer.valueOf(2), await(() -> model.getLeadList().getValue().size() == 2 ? 2 : null));

            // A hot (0), a cold (1) and a warm (2) lead, as the lead form codes them; the scanned two carry
            // no quality, which the app reads as 0 (the list shows them hot).
            for (int quality = 0; quality < 3; quality++) {
                Request add = new Request.Builder().url("http://127.0.0.1:8089/backstage/public/portals/5001/exhibitorLeads")
                        .header(BackendServer.SESSION_HEADER, session).post(RequestBody.create("{\"exhibitorLead\": {\"exhibitor\": \"8001\", \"leadQuality\": "
                                + quality + ", \"leadInfo\": {\"firstName\": \"Q" + quality + "\"}}}", MediaType.get("application/json"))).build();
                try (okhttp3.Response response = new OkHttpClient().newCall(add).execute()) {
                    assertEquals(200, response.code());
                }
            }
            LeadReport report = await(() -> model.getLeadReportAll().getValue().getTotalLeads() == 5 ? model.getLeadReportAll().getValue() : null);
            assertEquals(List.of(3L, 1L, 1L), List.of(report.getHot(), report.getWarm(), report.getCold()));

            // The leads are mailed to an address; the server records the report.
            boolean[] sent = new boolean[1];
            model.sendExportEmail(true, Collections.emptyList(), "sales@example.com",
                    () -> { sent[0] = true; return Unit.INSTANCE; }, () -> Unit.INSTANCE);
            assertEquals(Boolean.TRUE, await(() -> sent[0] ? true : null));
            assertTrue(backend.log().stream().anyMatch(line -> line.contains("sales@example.com")));
        }
    }
}
