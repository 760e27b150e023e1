/*
 * Covers the expo reached from a live session's venue drawer, against a local BackendServer whose
 * JSON store the tests edit before acting. Each test joins live session 8122 through
 * joinLiveSession, opens the exhibitor sheet with openExhibitors, and reads rows with firstRow.
 * firstRow lays a list out until a first child exists. Booth state is driven from outside the app
 * by posting to exhibitorRoom endpoints with another user's site session, through post and status.
 * confirm answers Yes on the latest dialog, and event finds event 7001 in the store so booth test
 * mode can be switched on.
 */
package com.zoho.backstage.booths;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.BoothInfoActivity;
import com.zoho.backstage.activity.PanelistActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.web.onAir.Data;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.view.panoramicVideoViews.PanoramicYoutubeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.backend.BackendServer;
import unnamed.ConferenceSession;
import unnamed.ExhibitorFragment;
import unnamed.LabelUtils;
import unnamed.ParticipantsFragment;
import unnamed.UserSession;

/** The expo from the session screen's venue drawer: exhibitors, video booths, interest and contact sharing. */
@RunWith(RobolectricTestRunner.class)
public class BoothsTest {

    @Test
    public void visitorWaitsAtTheBoothUntilItGoesLive() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // Test mode is set on the stored event before the app joins, so every later read of
            // event 7001 carries it.
            event(backend).addProperty("isBoothTestMode", true);
            UnifiedSessionJoinActivity room = joinLiveSession(backend, "grace@example.com");
            ExhibitorFragment exhibitors = openExhibitors(room);
            View contoso = firstRow(exhibitors);
            assertEquals("Contoso Labs", ((TextView) contoso.findViewById(R.id.item_exhibitor_name_tv)).getText().toString());

            // Grace leaves the session for the booth and agrees to share her details: she waits, the booth is not live yet.
            contoso.findViewById(R.id.item_exhibitor_visit_btn).performClick();
            // Two confirmations follow the visit tap and are answered in order. confirm waits for
            // each one to show.
            confirm();
            confirm();
            // The participant is polled until set. Status "1" is what it holds while the booth is
            // not yet live; in the live booth it becomes "2".
            await(() -> room.getExhibitorParticipant());
            assertEquals("1", room.getExhibitorParticipant().getStatus());

            // Ada, a booth member, opens the booth: Grace is told over WMS and the screen reopens in the booth.
            post(backend, TestSteps.siteSession(backend, "ada@example.com", "7001"), "exhibitorRoom/8001/join?isLiveDay=true");
            // The waiting screen starts a new UnifiedSessionJoinActivity for the booth. Its
            // session extra is a Data parcel naming exhibitor 8001.
            Intent toBooth = await(() -> shadowOf(room).getNextStartedActivity());
            Data booth = toBooth.getParcelableExtra("session");
            assertEquals("8001", booth.getExhibitorId());
            UnifiedSessionJoinActivity live = Robolectric.buildActivity(UnifiedSessionJoinActivity.class, toBooth).setup().get();
            // Both the participant and the join details must be set before the status and the
            // module are read.
            await(() -> live.getExhibitorParticipant() != null && live.getJoinDetails() != null ? true : null);
            assertEquals("2", live.getExhibitorParticipant().getStatus());
            assertEquals("EXHIBITORS", UserSession.getCurrentModule());

            // In the live booth the people entry shows who is there: Ada, the booth member, and Grace.
            await(() -> BackstageDatabase.getInstance().onAirRoomMemberDao().getAllMembers().stream()
                    .filter(m -> Boolean.TRUE.equals(m.isActive())).count() == 2 ? true : null);
            await(() -> BackstageDatabase.getInstance().onAirRoomMemberDao().getAllMembers().stream()
                    .anyMatch(m -> Boolean.TRUE.equals(m.isActive()) && Integer.valueOf(LabelUtils.ROLE_HOST).equals(m.getConfRole())) ? true : null);
            shadowOf(Looper.getMainLooper()).idle();
            live.getBaseBinding().activitySessionJoinBnv.findViewById(R.id.menu_panelist).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The people entry shows a fragment tagged ParticipantsFragment. Its title adds the
            // active count to the participants string.
            ParticipantsFragment people = (ParticipantsFragment) live.getSupportFragmentManager().findFragmentByTag("ParticipantsFragment");
            assertEquals(live.getString(R.string.participants) + " (2)",
                    ((TextView) people.requireView().findViewById(R.id.participants_title_tv)).getText().toString());

            // Its booth members entry opens the panelists screen with the booth's members: Ada hosts.
            people.requireView().findViewById(R.id.participants_booth_members_tv).performClick();
            Intent toMembers = await(() -> shadowOf(live).getNextStartedActivity());
            PanelistActivity members = Robolectric.buildActivity(PanelistActivity.class, toMembers).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Only Ada is a booth member, so the count is 1 and she appears in the host list.
            assertEquals(live.getString(R.string.booth_members) + " (1)", members.getBinding().panelistTitleTv.getText().toString());
            assertEquals("Ada Byron", ((TextView) firstRow(members.getBinding().activityPanelistHostRv)).getText().toString());
        }
    }

    @Test
    public void boothMemberWithoutLicenceCannotOpenTheBooth() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // Ada staffs a second booth too, the one whose members the app stores at sign-in.
            JsonObject second = backend.store().getAsJsonArray("exhibitors").get(0).getAsJsonObject().deepCopy();
            second.addProperty("id", "8002");
            backend.store().getAsJsonArray("exhibitors").add(second);
            UnifiedSessionJoinActivity room = joinLiveSession(backend, "ada@example.com");
            // Waits until 9001's membership in 8002 is stored, so the visit tap runs with it in
            // place.
            await(() -> BackstageDatabase.getInstance().exhibitorMemberDao().find("8002", "9001"));
            ExhibitorFragment exhibitors = openExhibitors(room);
            firstRow(exhibitors).findViewById(R.id.item_exhibitor_visit_btn).performClick();

            // The app refuses with a toast, and the log must show no join POST for booth 8001.
            assertEquals(room.getString(R.string.booth_no_licence), await(ShadowToast::getTextOfLatestToast));
            assertFalse(backend.log().stream().anyMatch(l -> l.startsWith("POST /backstage/public/portals/5001/exhibitorRoom/8001/join")));
            // Nor does the server let her open it.
            assertEquals(403, status(backend, TestSteps.siteSession(backend, "ada@example.com", "7001"), "exhibitorRoom/8001/join?isLiveDay=true"));
        }
    }

    @Test
    public void visitorMarksInterestAndSharesContact() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // Ada has opened the booth (its event's booths are in test mode).
            event(backend).addProperty("isBoothTestMode", true);
            // Ada opens booth 8001 before Grace joins, so the booth is already live when Grace
            // visits.
            post(backend, TestSteps.siteSession(backend, "ada@example.com", "7001"), "exhibitorRoom/8001/join?isLiveDay=true");
            UnifiedSessionJoinActivity room = joinLiveSession(backend, "grace@example.com");
            ExhibitorFragment exhibitors = openExhibitors(room);
            View contoso = firstRow(exhibitors);
            // The interest tap is judged both by the stored interest row for 8001 and by the
            // backend's log line.
            contoso.findViewById(R.id.item_exhibitor_interest_iv).performClick();
            await(() -> BackstageDatabase.getInstance().interestedExhibitorDao().getById("8001"));
            assertTrue(backend.log().contains("interest of 9002 in exhibitor 8001 recorded"));

            // A live booth asks the same two confirmations. The shared contact carries Grace's
            // email to exhibitor 8001.
            contoso.findViewById(R.id.item_exhibitor_visit_btn).performClick();
            confirm();
            confirm();
            assertTrue(await(() -> backend.log().contains("contact of 9002 shared with exhibitor 8001: grace@example.com") ? true : null));
            // The booth join goes on after the contact is shared: it ends here, and not in a later test's set-up.
            await(() -> "8001".equals(UserSession.getRoomId()) ? true : null);
            shadowOf(Looper.getMainLooper()).idle();
            // The booth is live: Grace is in it on the same screen, its conference connected.
            assertTrue(await(() -> ConferenceSession.isConnected() && room.getExhibitorParticipant() != null ? true : null));
            assertEquals("2", room.getExhibitorParticipant().getStatus());
        }
    }

    @Test
    public void boothInfoPreviewsAndDownloadsAMaterial() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            UnifiedSessionJoinActivity room = joinLiveSession(backend, "grace@example.com");
            ExhibitorFragment exhibitors = openExhibitors(room);
            // Waits for both booth materials of 8001 to be stored before the sheet is dismissed.
            await(() -> BackstageDatabase.getInstance().boothMaterialsDao().getBoothMaterials("8001").size() == 2 ? true : null);
            // Opened again, the sheet fetches the exhibitors anew: they stay stored meanwhile.
            exhibitors.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            exhibitors = openExhibitors(room);
            // The stored exhibitor is read right after reopening, while the new fetch may still be
            // running.
            assertNotNull(BackstageDatabase.getInstance().exhibitorDao().getExhibitor("8001"));
            firstRow(exhibitors).findViewById(R.id.item_exhibitor_info_btn).performClick();
            Intent toInfo = await(() -> shadowOf(room).getNextStartedActivity());
            BoothInfoActivity info = Robolectric.buildActivity(BoothInfoActivity.class, toInfo).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Contoso Labs", info.getBinding().activityBoothInfoNameTv.getText().toString());

            // The brochure (a collateral) opens in the preview's web view from the server, and downloads from there.
            TextView brochure = (TextView) firstRow(info.getBinding().activityBoothInfoCollateralsRv);
            assertEquals("Brochure", brochure.getText().toString());
            brochure.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog preview = ShadowDialog.getLatestDialog();
            WebView page = preview.findViewById(R.id.material_preview_wv);
            // The preview's WebView and the download request are both checked by this path suffix,
            // because the host part comes from the backend's URL.
            String url = "/public/portals/5001/onAirResources/8401?eventId=7001";
            assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith(url));
            preview.findViewById(R.id.material_preview_download_iv).performClick();
            DownloadManager downloads = info.getSystemService(DownloadManager.class);
            // The download icon must hand exactly one request to the DownloadManager.
            assertEquals(1, shadowOf(downloads).getRequestCount());
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
            assertTrue(request.getUri().toString(), request.getUri().toString().endsWith(url));

            // The product tour (a video) plays in the YouTube player instead, with nothing to download.
            preview.dismiss();
            firstRow(info.getBinding().activityBoothInfoVideosRv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog video = ShadowDialog.getLatestDialog();
            // A present player and a hidden download icon mark the video preview.
            assertNotNull(((PanoramicYoutubeView) video.findViewById(R.id.material_preview_pyv)).getPlayer());
            assertEquals(View.GONE, video.findViewById(R.id.material_preview_download_iv).getVisibility());
        }
    }

    /** The user signs in to the event and joins its live session from the site. */
    private static UnifiedSessionJoinActivity joinLiveSession(BackendServer backend, String email) throws Exception {
        // Joins session 8122 of event 7001. It returns after the backend logs publishUserJoin for
        // room 8132 and the main looper is idled.
        UnifiedSessionJoinActivity room = TestSteps.joinSession(backend, email, "7001", "8122");
        await(() -> backend.log().stream().anyMatch(line -> line.startsWith("POST /backstage/public/portals/5001/sessionRoom/8132/publishUserJoin")) ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    /** The venue drawer's exhibitors entry; waits until the expo's licence is answered and the list is filled. */
    private static ExhibitorFragment openExhibitors(UnifiedSessionJoinActivity room) throws Exception {
        View entry = room.getBaseBinding().activitySessionJoinDrawerExhibitorsTv;
        // The drawer entry is polled until visible before it is clicked.
        await(() -> entry.getVisibility() == View.VISIBLE ? true : null);
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExhibitorFragment exhibitors = (ExhibitorFragment) room.getSupportFragmentManager().findFragmentByTag("ExhibitorFragment");
        assertNotNull(exhibitors);
        // The supplier gives getLicensed's value, so the wait ends once it is non-null.
        await(exhibitors::getLicensed);
        return exhibitors;
    }

    /**
     * Looks up the sheet's exhibitor list in the fragment's view and delegates to the RecyclerView
     * overload.
     */
    private static View firstRow(ExhibitorFragment exhibitors) throws InterruptedException {
        return firstRow((RecyclerView) exhibitors.requireView().findViewById(R.id.fragment_exhibitor_rv));
    }

    /**
     * Each poll measures the list at exactly 1080x1920 and lays it out, so rows bound after an
     * adapter update become children. It returns the first child once one exists; getChildAt gives
     * null while there is none.
     */
    private static View firstRow(RecyclerView list) throws InterruptedException {
        return await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildAt(0);
        });
    }

    /** "Yes" on the confirmation shown last. */
    private static void confirm() throws InterruptedException {
        // Polls until the latest dialog exists and is showing, then takes its yes_tv view. A
        // previous dialog that has been dismissed is not mistaken for the next.
        View yes = await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.yes_tv) : null;
        });
        yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's event 7001, whose expo flags the seed leaves unset. */
    private static JsonObject event(BackendServer backend) {
        // Linear search of the store's events array by string id. The returned object is the
        // array's own element, so changes to it edit the store.
        for (JsonElement e : backend.store().getAsJsonArray("events")) {
            if ("7001".equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no event 7001");
    }

    /** The answer's status code of a POST to [path]. */
    private static int status(BackendServer backend, String session, String path) throws Exception {
        // Posts an empty body to the portal 5001 path with the given session header and returns
        // the HTTP code. The response is closed, and unlike post it does not fail on an error
        // code.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "backstage/public/portals/5001/" + path)
                .header(BackendServer.SESSION_HEADER, session).post(RequestBody.create(new byte[0])).build()).execute()) {
            return r.code();
        }
    }

    /**
     * Sends the same request as status, but through call, which asserts a 2xx answer.
     */
    private static void post(BackendServer backend, String session, String path) throws Exception {
        call(new OkHttpClient(), new Request.Builder().url(backend.url() + "backstage/public/portals/5001/" + path)
                .header(BackendServer.SESSION_HEADER, session).post(RequestBody.create(new byte[0])).build());
    }

    /**
     * Executes the request synchronously and fails the test with the URL and code unless the
     * response is 2xx. try-with-resources closes the response either way.
     */
    private static void call(OkHttpClient http, Request request) throws Exception {
        try (Response r = http.newCall(request).execute()) {
            assertTrue(request.url() + " answered " + r.code(), r.isSuccessful());
        }
    }
}
