/*
 * Joins live session 8122 through the app on a stub backend, opens its handouts screen from the
 * "more" sheet, taps a handout row, and checks the DownloadManager request that the tap enqueues.
 * It then fetches that request's URI with its headers to check what the server returns. Each test
 * starts its own backend on port 8089 and closes it when done. openHandouts must run before tap,
 * and tap before fetch.
 */
package com.zoho.backstage.handouts;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.HandoutActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.backend.BackendServer;
import unnamed.ItemHandoutBinding;
import unnamed.NetworkTablesStore;

/** In a live session the attendee opens the session's handouts and downloads one through Android's DownloadManager. */
@RunWith(RobolectricTestRunner.class)
public class HandoutsTest {

    @Test
    public void attendeeDownloadsAHandoutOfTheSession() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            HandoutActivity handouts = openHandouts(backend);
            ViewGroup rows = (ViewGroup) handouts.getBaseBinding().handoutsLayout;
            // The screen must show exactly two rows; tap matches rows by their displayed name.
            assertEquals(2, rows.getChildCount());

            DownloadManager.Request request = tap(handouts, "slides");
            ShadowDownloadManager.ShadowRequest download = shadowOf(request);
            assertEquals("http://127.0.0.1:8089/public/files/download/8921", download.getUri().toString());
            // The second-to-last path segment of the destination is the public downloads folder;
            // for ".../Download/slides.pdf" the segments end in "Download", "slides.pdf", so index
            // size - 2 picks "Download".
            assertEquals(Environment.DIRECTORY_DOWNLOADS, download.getDestination().getPathSegments()
                    .get(download.getDestination().getPathSegments().size() - 2));
            assertEquals("slides.pdf", download.getDestination().getLastPathSegment());
            assertEquals(handouts.getString(R.string.handout_downloading), ShadowToast.getTextOfLatestToast());

            // The system's download, as DownloadManager would make it: the stand-in serves the stored file.
            try (Response file = fetch(download)) {
                assertEquals(200, file.code());
                assertEquals("application/pdf", file.header("Content-Type"));
                // Only the start of the body is checked: a PDF begins with its "%PDF-" version
                // header.
                assertTrue(file.body().string().startsWith("%PDF-1.4"));
            }
        }
    }

    /** A handout that is not a direct file downloads by its session handout, with the signed-in session in x-cli-msg. */
    @Test
    public void aSessionHandoutDownloadsWithTheSessionInItsMessage() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            HandoutActivity handouts = openHandouts(backend);

            ShadowDownloadManager.ShadowRequest download = shadowOf(tap(handouts, "reading-list"));
            // The URI is passed as the failure message so a mismatch shows the actual URI. Only
            // the prefix up to "x-cli-msg=" is checked, not the value after it.
            assertTrue(download.getUri().toString(), download.getUri().toString()
                    .startsWith("http://127.0.0.1:8089/public/sessionHandout/download?sessionHandoutId=8902&x-cli-msg="));
            try (Response file = fetch(download)) {
                assertEquals(200, file.code());
                assertTrue(file.body().string().startsWith("Streaming analytics in practice: reading list"));
            }
        }
    }

    /** Grace joins the live session 8122 (which has two handouts) and opens its handouts from the "more" sheet. */
    private static HandoutActivity openHandouts(BackendServer backend) throws Exception {
        UnifiedSessionJoinActivity room = TestSteps.joinSession(backend, "grace@example.com", "7001", "8122");
        // Polls until the store holds the session's handouts, so the sheet can show its handouts
        // entry.
        await(() -> NetworkTablesStore.handouts);
        room.getBaseBinding().activitySessionJoinBnv.findViewById(R.id.menu_more).performClick();
        // Runs the tasks posted on the main looper so the "more" dialog is created before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The entry shows once the sheet knows the session has handouts.
        TextView entry = await(() -> {
            // No dialog may exist yet, so this guards against null before looking up the entry.
            TextView handouts = ShadowDialog.getLatestDialog() == null ? null
                    : ShadowDialog.getLatestDialog().findViewById(R.id.fragment_more_handouts_tv);
            return handouts != null && handouts.getVisibility() == View.VISIBLE ? handouts : null;
        });
        entry.performClick();
        // Robolectric records the intent instead of launching it, and getNextStartedActivity is
        // null until the click has started one.
        Intent toHandouts = await(() -> shadowOf(room).getNextStartedActivity());
        assertEquals(HandoutActivity.class.getName(), toHandouts.getComponent().getClassName());
        // The activity is built from the captured intent; setup takes it through create, start and
        // resume.
        HandoutActivity handouts = Robolectric.buildActivity(HandoutActivity.class, toHandouts).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return handouts;
    }

    /** Taps the row of the handout named [name] and returns the download it enqueued. */
    private static DownloadManager.Request tap(HandoutActivity handouts, String name) {
        ViewGroup rows = (ViewGroup) handouts.getBaseBinding().handoutsLayout;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The row's data binding gives the name view. getText returns a CharSequence, hence
            // contentEquals.
            ItemHandoutBinding row = DataBindingUtil.getBinding(rows.getChildAt(i));
            if (name.contentEquals(row.nameView.getText())) {
                row.getRoot().performClick();
                shadowOf(Looper.getMainLooper()).idle();
                ShadowDownloadManager downloads = shadowOf((DownloadManager) handouts.getSystemService(Context.DOWNLOAD_SERVICE));
                // The last request enqueued is the one this tap made; after a first tap the count
                // is 1, so index 0.
                return downloads.getRequest(downloads.getRequestCount() - 1);
            }
        }
        // Fails the test when no row shows the given name.
        throw new AssertionError("no handout row " + name);
    }

    private static Response fetch(ShadowDownloadManager.ShadowRequest download) throws Exception {
        Request.Builder request = new Request.Builder().url(download.getUri().toString());
        // Copies every header the request carries so the server sees what the system download
        // would send.
        for (Pair<String, String> header : download.getRequestHeaders()) {
            request.header(header.first, header.second);
        }
        // The caller must close the returned Response, as the tests do with try-with-resources.
        return new OkHttpClient().newCall(request.build()).execute();
    }
}
