/*
 * Drives the portal home through its settings screen to the privacy policy and terms of service
 * rows, with Robolectric shadows configured for the platform PDF renderer and print manager.
 * clickSettingsRow returns the Intent that the tapped settings row started. openPrivacyPolicy
 * builds the policy screen from that Intent and waits until a page is rendered. The tests cover
 * the PDF case (type 1), the offline case, handing the PDF on to the viewer and the print service,
 * and the web page case (type 2). Every helper call runs inside the try-with-resources block that
 * keeps the backend on port 8089 open.
 */
package com.zoho.backstage.pdfRenderer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.PortalMainActivity;
import com.zoho.backstage.activity.PrivacyPolicyActivity;
import com.zoho.backstage.appSettings.AppSettingsActivity;
import com.zoho.backstage.room.PortalDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.pdf.PdfRendererStandIn;
import stubs.pdf.PrintManagerStandIn;

/** From the portal home's settings: the privacy policy and the terms of service, the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfRendererStandIn.class, PdfRendererStandIn.PageStandIn.class, PrintManagerStandIn.class})
public class LegalDocumentsTest {

    /** Opens the portal home, waits for the portal's own terms to arrive, and taps a row of its settings. */
    private static Intent clickSettingsRow(int titleRes) throws InterruptedException {
        TestSteps.online();
        PortalMainActivity home = Robolectric.buildActivity(PortalMainActivity.class).setup().get();
        // The false case is mapped to null, which is the value the await calls in these tests use
        // for "not yet".
        TestSteps.await(() -> PortalDatabase.holder.getInstance().getPortalDao().hasCustomPolicies() ? true : null);
        // The home's event tabs are loaded too, so that none of its work is left for the next test.
        TestSteps.await(() -> home.getBinding().vpEvents.getAdapter());
        ArrayList<View> icons = new ArrayList<>();
        // The settings icon is found by a content description equal to the settings string, and
        // the first match is clicked. If no view has that description, icons.get(0) throws
        // IndexOutOfBoundsException.
        home.getWindow().getDecorView().findViewsWithText(icons, home.getString(R.string.settings), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.get(0).performClick();
        // The click only records the started Intent, so the settings screen is built from that
        // Intent by hand.
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = settings.getBinding().recyclerView;
        // An explicit measure and layout at 1080 by 1920 makes the RecyclerView create and bind
        // its child rows. Only rows that fit in that height become children, so the loop below can
        // see only those.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String title = settings.getString(titleRes);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares the string with the TextView's CharSequence by characters, so
            // a styled title still matches.
            if (title.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) {
                row.findViewById(R.id.container).performClick();
                // Only the first matching row is clicked. Its Intent is returned without building
                // the target activity, so callers can check extras first.
                return shadowOf(settings).getNextStartedActivity();
            }
        }
        // This is reached when no laid-out row has the title, and the test fails naming that
        // title.
        throw new AssertionError("no settings row " + title);
    }

    /** The privacy policy from the settings row, once its PDF is on screen. */
    private static PrivacyPolicyActivity openPrivacyPolicy() throws InterruptedException {
        Intent intent = clickSettingsRow(R.string.privacy_policy);
        // The privacy policy row sends type 1 and the terms row sends type 2. A missing extra
        // would read as the default 0 and fail both checks.
        assertEquals(1, intent.getIntExtra("type", 0));
        // visible() makes the activity's window visible, as the viewer below also does, before the
        // renderer is read.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().visible().get();
        PdfRenderer pages = policy.getBinding().pdfRenderer;
        // The wait ends once the renderer's adapter reports at least one page.
        assertNotNull(TestSteps.await(() -> pages.getAdapter().getItemCount() > 0 ? pages : null));
        return policy;
    }

    @Test
    public void privacyPolicyOpensAsPdf() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            PrivacyPolicyActivity policy = openPrivacyPolicy();
            // The policy served by the backend renders as exactly one page, and once it shows, the
            // progress bar is gone.
            assertEquals(1, policy.getBinding().pdfRenderer.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, policy.getBinding().pdfRenderer.getVisibility());
            assertEquals(View.GONE, policy.getBinding().progressBar.getVisibility());
        }
    }

    /** With no connection and no copy saved before, the policy screen says so and closes. */
    @Test
    public void withoutConnectionThePolicySaysNoInternet() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            Intent intent = clickSettingsRow(R.string.privacy_policy);
            // The network is dropped only after the settings row was clicked, so the home and
            // settings screens loaded online and only the policy screen starts offline.
            ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
            shadowOf(connectivity).setActiveNetworkInfo(null);
            PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
            // The screen finishes itself, and the toast is checked after it has begun finishing.
            assertNotNull(TestSteps.await(() -> policy.isFinishing() ? policy : null));
            assertEquals(policy.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        }
    }

    /** The policy's PDF opens in the PDF viewer, which hands it to the print service. */
    @Test
    public void pdfOpensInTheViewerAndPrints() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            PrivacyPolicyActivity policy = openPrivacyPolicy();
            Menu menu = policy.getBinding().toolbar.getMenu();
            // The open item is awaited rather than read once, so the check passes as soon as the
            // menu holds it.
            assertTrue(TestSteps.await(() -> menu.findItem(R.id.menu_item_open)) != null);
            menu.performIdentifierAction(R.id.menu_item_open, 0);
            Intent open = shadowOf(policy).getNextStartedActivity();
            // The viewer's Intent carries the PDF's path as a plain string under this key. The
            // file is kept so its bytes can be compared with the printed copy.
            File pdf = new File(open.getStringExtra("pdf file uri"));
            PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, open).setup().visible().get();
            RecyclerView pages = viewer.findViewById(R.id.pdf_view);
            // Exactly one page view is expected, matching the one-page policy.
            assertEquals(1, TestSteps.await(() -> pages.getChildCount() > 0 ? pages.getChildCount() : null).intValue());

            shadowOf(viewer).clickMenuItem(R.id.menu_item_print);
            // The print item queues a job on the shadowed print manager, and the job's name must
            // be the PDF file's name.
            PrintManagerStandIn.Job job = PrintManagerStandIn.jobs().get(0);
            assertEquals(pdf.getName(), job.name);
            File printed = File.createTempFile("printed", ".pdf");
            // All pages are written through the job's adapter into a temp file, and the bytes are
            // compared to show the PDF is passed through unchanged. The empty callback ignores the
            // write results, and the try block closes the descriptor before the file is read back.
            try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
                job.adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, out, null, new PrintDocumentAdapter.WriteResultCallback() { });
            }
            assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(printed.toPath()));
        }
    }

    @Test
    public void portalTermsOpenAsWebPage() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            Intent intent = clickSettingsRow(R.string.terms_of_service);
            assertEquals(2, intent.getIntExtra("type", 0));
            PrivacyPolicyActivity terms = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
            WebView page = terms.getBinding().webView;
            // The terms type loads the portal's terms from the local backend in the WebView with
            // JavaScript enabled, while the PDF renderer stays hidden.
            assertEquals("http://127.0.0.1:8089/legal/portal-terms", shadowOf(page).getLastLoadedUrl());
            assertTrue(page.getSettings().getJavaScriptEnabled());
            assertEquals(View.GONE, terms.getBinding().pdfRenderer.getVisibility());
        }
    }
}
